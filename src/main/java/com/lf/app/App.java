/*
 * Holds an application-wide static Context and serves name-based resource lookups and the current
 * process name from it. The context is set once, either by the Application's own onCreate or by
 * the static onCreate(Context) for code that does not run this Application. Both entry points also
 * start MyLogManager's mobile message setup.
 */
package com.lf.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import com.lf.tools.log.MyLogManager;
import com.mobi.tool.R;

public class App extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		// 公用设置
		if( mContext == null ) { mContext = this; }
		
		// 初始化信息采集系统
		MyLogManager.getInstance().initMobileMessage(mContext);
	}
	
	// 静态变量
	public static Context mContext;
	
	// 公用方法
	public static void onCreate(Context context)
	{
		// 公用设置
		if( mContext == null ) { mContext = context; }
				
		// 初始化信息采集系统
		MyLogManager.getInstance().initMobileMessage(mContext);
	}
	
	// R资源id获取工具
	public static boolean bool(String key) 	{ return mContext.getResources().getBoolean(R.bool(mContext, key)); }
	/**
	 * Each helper passes mContext and the key to the matching R method. For value resources it
	 * then reads the value through Resources with the returned id. All of them throw
	 * NullPointerException if called before mContext is set.
	 */
	public static int integer(String key) { return mContext.getResources().getInteger(R.integer(mContext, key)); }
	public static float dimen(String key) 	{ return mContext.getResources().getDimension(R.dimen(mContext, key)); }
	public static XmlResourceParser anim(String key) { return mContext.getResources().getAnimation(R.anim(mContext, key)); }
	public static int id(String key) 		{ return R.id(mContext, key); }
	public static Drawable drawable(String key) { return mContext.getResources().getDrawable(R.drawable(mContext, key)); }
	public static int layout(String key) 	{ return R.layout(mContext, key); }
	public static int style(String key) 	{ return R.style(mContext, key); }
	public static String string(String key) { return mContext.getResources().getString(R.string(mContext, key)); }
	public static int array(String key) 	{ return R.array(mContext, key); }
	public static int raw(String key) 		{ return R.raw(mContext, key); }
	public static int color(String key) 	{ return mContext.getResources().getColor(R.color(mContext, key)); }
	public static XmlResourceParser xml(String key) { return mContext.getResources().getXml(R.xml(mContext, key)); }
	public static int menu(String key) 		{ return R.menu(mContext, key); }

	/**
	 * Compares this process's pid with each running process the ActivityManager lists and returns
	 * the first matching name, or null when none matches.
	 */
	public static String getCurProcessName(Context context) 
	{
	    int pid = android.os.Process.myPid();
	    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) 
	    {
	        if (appProcess.pid == pid) 
	        {
	            return appProcess.processName;
	        }
	    }
	    return null;
	}
}
