package com.lf.controler.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceData
{
	/** 设备id：IMEI；取不到时用ANDROID_ID；再取不到时用本机保存的随机id */
	public static String getImei(Context context)
	{
		String id = null;
		try { id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId(); }
		catch( Exception e ) { }
		if( id == null || id.length() == 0 ) { id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID); }
		if( id == null || id.length() == 0 )
		{
			SharedPreferences sp = context.getSharedPreferences("device_data", Context.MODE_PRIVATE);
			id = sp.getString("device_id", null);
			if( id == null )
			{
				id = UUID.randomUUID().toString().replace("-", "").substring(0, 15);
				sp.edit().putString("device_id", id).commit();
			}
		}
		return id;
	}

	/** 系统版本 */
	public static String getOSUserVer()
	{
		return Build.VERSION.RELEASE;
	}
}
