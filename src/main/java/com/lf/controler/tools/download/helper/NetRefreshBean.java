package com.lf.controler.tools.download.helper;

import android.content.Context;

/**
 * 加载成功的结果保留多久：单位乘以数值（默认1）
 */
public class NetRefreshBean
{
	private NetEnumRefreshTime mUnit;
	private long mTimeValue = 1;
	private Context mContext;

	public NetRefreshBean(NetEnumRefreshTime unit)
	{
		mUnit = unit;
	}

	public void setTimeValue(long value)
	{
		mTimeValue = value;
	}

	public void setContext(Context context)
	{
		mContext = context;
	}

	/** 保留的毫秒数 */
	public long getRefreshMillis()
	{
		return mUnit.getMillis() * mTimeValue;
	}
}
