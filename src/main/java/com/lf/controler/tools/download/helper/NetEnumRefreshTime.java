package com.lf.controler.tools.download.helper;

/**
 * 加载结果保留时间的单位
 */
public enum NetEnumRefreshTime
{
	Time_Minute(60 * 1000L), Time_Hour(60 * 60 * 1000L), Time_Day(24 * 60 * 60 * 1000L);

	private final long mMillis;

	NetEnumRefreshTime(long millis)
	{
		mMillis = millis;
	}

	public long getMillis()
	{
		return mMillis;
	}
}
