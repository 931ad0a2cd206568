package com.easemob.helpdeskdemo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mobi.tool.R;

/**
 * 客服模块保存在本地的设置
 */
public class HelpDeskPreferenceUtils
{
	private static final String PREFERENCE_NAME = "helpdesk";
	private static final String SHARED_KEY_SETTING_CUSTOMER_APPKEY = "shared_key_setting_customer_appkey";

	private static HelpDeskPreferenceUtils mPreferenceUtils;
	private SharedPreferences mSharedPreferences;

	private HelpDeskPreferenceUtils(Context context)
	{
		mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static synchronized HelpDeskPreferenceUtils getInstance(Context context)
	{
		if( mPreferenceUtils == null ) { mPreferenceUtils = new HelpDeskPreferenceUtils(context); }
		return mPreferenceUtils;
	}

	/** 客服的appkey：没有设置过时为默认的appkey */
	public String getSettingCustomerAppkey(Context context)
	{
		return mSharedPreferences.getString(SHARED_KEY_SETTING_CUSTOMER_APPKEY, context.getString(R.string(context, "ease_appkey")));
	}
}
