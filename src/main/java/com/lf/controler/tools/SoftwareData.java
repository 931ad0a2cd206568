package com.lf.controler.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/**
 * 应用信息
 */
public class SoftwareData
{
	private static PackageInfo getPackageInfo(Context context)
	{
		try { return context.getPackageManager().getPackageInfo(context.getPackageName(), 0); }
		catch( PackageManager.NameNotFoundException e ) { return null; }
	}

	public static String getVersionName(Context context)
	{
		PackageInfo info = getPackageInfo(context);
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/** 版本号 versionCode */
	public static int getAppliactionVersion(Context context)
	{
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	/** 清单中application的meta-data */
	public static String getMetaData(String key, Context context)
	{
		try
		{
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData == null || info.metaData.get(key) == null ? null : String.valueOf(info.metaData.get(key));
		}
		catch( PackageManager.NameNotFoundException e )
		{
			return null;
		}
	}

	/** 记录一次打开应用 */
	public static void userOpen(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences("software_data", Context.MODE_PRIVATE);
		String records = sp.getString("open_record", "");
		sp.edit().putString("open_record", records + (records.length() == 0 ? "" : ",") + System.currentTimeMillis()).commit();
	}

	/** 所有打开应用的时间 */
	public static ArrayList<Long> getAllOpenRecord(Context context)
	{
		ArrayList<Long> result = new ArrayList<Long>();
		String records = context.getSharedPreferences("software_data", Context.MODE_PRIVATE).getString("open_record", "");
		for( String time : records.split(",") )
		{
			if( time.length() > 0 ) { result.add(Long.parseLong(time)); }
		}
		return result;
	}
}
