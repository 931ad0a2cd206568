package com.lf.alipay.tools;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 支付宝返回的支付结果：resultStatus={…};result={…};memo={…}
 */
public class PayResult
{
	private String resultStatus;
	private String result;

	public PayResult(String rawResult)
	{
		if( TextUtils.isEmpty(rawResult) ) { return; }

		int start = 0;
		while( start < rawResult.length() )
		{
			int eq = rawResult.indexOf("={", start);
			if( eq < 0 ) { break; }
			String key = rawResult.substring(start, eq);
			// 值到下一个 "};key={" 或者末尾的 "}" 为止
			int end = nextEnd(rawResult, eq + 2);
			String value = rawResult.substring(eq + 2, end);
			if( key.equals("resultStatus") ) { resultStatus = value; }
			else if( key.equals("result") ) { result = value; }
			start = end + 2;
		}
	}

	private static final Pattern NEXT_KEY = Pattern.compile("\\w+=\\{");

	private static int nextEnd(String raw, int from)
	{
		int end = raw.indexOf("};", from);
		while( end >= 0 && !NEXT_KEY.matcher(raw).region(end + 2, raw.length()).lookingAt() )
		{
			end = raw.indexOf("};", end + 1);
		}
		return end >= 0 ? end : Math.max(from, raw.lastIndexOf('}'));
	}

	/** 支付状态码：9000 成功，8000 处理中，6001 用户取消 */
	public String getResultStatus()
	{
		return resultStatus;
	}

	/** 支付结果的参数串 */
	public String getResult()
	{
		return result;
	}
}
