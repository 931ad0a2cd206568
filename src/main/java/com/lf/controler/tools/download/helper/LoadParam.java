package com.lf.controler.tools.download.helper;

import java.util.HashMap;

/**
 * 一组加载参数：地址参数和提交参数；参数相同的两组视为同一组
 */
public class LoadParam
{
	private HashMap<String, String> mParams = new HashMap<String, String>();
	private HashMap<String, String> mPostParams = new HashMap<String, String>();

	public void addParams(String key, String value)
	{
		mParams.put(key, value);
	}

	public void addPostParams(String key, String value)
	{
		mPostParams.put(key, value);
	}

	public HashMap<String, String> getParams()
	{
		return mParams;
	}

	public HashMap<String, String> getPostParams()
	{
		return mPostParams;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof LoadParam && mParams.equals(((LoadParam) o).mParams) && mPostParams.equals(((LoadParam) o).mPostParams);
	}

	@Override
	public int hashCode()
	{
		return mParams.hashCode() * 31 + mPostParams.hashCode();
	}
}
