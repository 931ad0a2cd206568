package com.lf.alipay.tools;

import java.util.HashMap;

public class Util
{
	/**
	 * 把支付结果里 key="value"&key2="value2" 的参数拆成表
	 */
	public static HashMap<String, String> getStringParams(String str)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		if( str == null || str.equals("") ) { return params; }

		for( String pair : str.split("&") )
		{
			int eq = pair.indexOf('=');
			if( eq <= 0 ) { continue; }
			String value = pair.substring(eq + 1);
			if( value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"") )
			{
				value = value.substring(1, value.length() - 1);
			}
			params.put(pair.substring(0, eq), value);
		}
		return params;
	}
}
