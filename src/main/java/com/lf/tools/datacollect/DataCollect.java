package com.lf.tools.datacollect;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 数据采集：事件在本地按key计数（不上传统计服务）
 */
public class DataCollect {

	private static final String PREFERENCE_NAME = "data_collect";

	private static DataCollect mDataCollect;

	private String mPage;
	private long mResumeTime;

	public static DataCollect getInstance(Context context) {
		if (mDataCollect == null) {
			mDataCollect = new DataCollect();
		}
		return mDataCollect;
	}

	/**
	 * 界面显示：记一次该界面的打开
	 */
	public void onResume(Context context) {
		mPage = context.getClass().getName();
		mResumeTime = System.currentTimeMillis();
		addEvent(context, mPage);
	}

	/**
	 * 界面离开：累计该界面的停留时间（毫秒）
	 */
	public void onPause(Context context) {
		String page = context.getClass().getName();
		if (page.equals(mPage)) {
			SharedPreferences sp = getPreferences(context);
			long time = sp.getLong(page + "_time", 0) + System.currentTimeMillis() - mResumeTime;
			sp.edit().putLong(page + "_time", time).apply();
			mPage = null;
		}
	}

	/**
	 * 事件计数加一
	 */
	public void addEvent(Context context, String key) {
		SharedPreferences sp = getPreferences(context);
		sp.edit().putInt(key, sp.getInt(key, 0) + 1).apply();
	}

	/**
	 * 只记第一次的事件
	 */
	public void onceEvent(Context context, String key) {
		SharedPreferences sp = getPreferences(context);
		if (!sp.contains(key)) {
			sp.edit().putInt(key, 1).apply();
		}
	}

	private SharedPreferences getPreferences(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}
}
