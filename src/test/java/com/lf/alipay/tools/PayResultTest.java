package com.lf.alipay.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;

import org.junit.Test;

public class PayResultTest
{
	@Test
	public void parsesStatusAndResultInAnyOrder()
	{
		PayResult cancelled = new PayResult("resultStatus={6001};memo={用户取消};result={}");
		assertEquals("6001", cancelled.getResultStatus());
		assertEquals("", cancelled.getResult());

		// the result may hold ';' and '}' of its own; the fields may come in any order
		PayResult paid = new PayResult("memo={处理成功};result={partner=\"2088\"&out_trade_no=\"o1\"&body=\"a};b\"&success=\"true\"};resultStatus={9000}");
		assertEquals("9000", paid.getResultStatus());
		HashMap<String, String> params = Util.getStringParams(paid.getResult());
		assertEquals("o1", params.get("out_trade_no"));
		assertEquals("a};b", params.get("body"));
		assertEquals("true", params.get("success"));

		assertNull(new PayResult("").getResultStatus());
	}
}
