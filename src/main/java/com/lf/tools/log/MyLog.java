package com.lf.tools.log;

import android.util.Log;

/**
 * 日志输出
 */
public class MyLog
{
	public static final String TAG = "MyLog";

	public static void d(String msg)
	{
		Log.d(TAG, msg);
	}
}
