package com.lf.controler.tools.download;

import java.util.ArrayList;

/**
 * 带必须参数检验的网络请求
 */
public class DownloadCheckTask extends DownloadTask
{
	private ArrayList<String> mMustParams = new ArrayList<String>();

	/** 加必须的参数，检验需要 */
	public void addMustParams(String name)
	{
		mMustParams.add(name);
	}

	/**
	 * 检验必须的参数，并把参数写进地址
	 * @return 缺少必须的参数时返回false
	 */
	public boolean checkParams()
	{
		for( String name : mMustParams )
		{
			String value = mParams.containsKey(name) ? mParams.get(name) : mPostParams.get(name);
			if( value == null || value.length() == 0 ) { return false; }
		}
		mUrl = getRequestUrl();
		mParams.clear();
		return true;
	}
}
