package com.lf.tools.log;

import android.content.Context;
import android.os.Build;

/**
 * 日志管理：初始化时记下本机与应用的信息
 */
public class MyLogManager
{
	private static MyLogManager mInstance;

	public static synchronized MyLogManager getInstance()
	{
		if( mInstance == null ) { mInstance = new MyLogManager(); }
		return mInstance;
	}

	public void initMobileMessage(Context context)
	{
		MyLog.d("package:" + context.getPackageName() + " model:" + Build.MODEL + " sdk:" + Build.VERSION.SDK_INT);
	}
}
