package com.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class ALiveManager {

	public static final String ACTION_SYSTERM_ALARM = "action_systerm_alarm";
	private static ALiveManager mInstance;
	private AlarmManager mAlarmManager;
	private PendingIntent mPendingIntent;
	private Context mContext;

	public static ALiveManager getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new ALiveManager(context);
		}
		return mInstance;
	}

	private ALiveManager(Context context) {
		mContext = context;
		initAM();
	}

	public void openALive() {
		openAMALive();
	}

	public void closeALive() {
		closeAMALive();
	}

	public void release() {
		mContext = null;
		try {
			mAlarmManager.cancel(mPendingIntent);
		} catch (Exception e) {
		}
		if (mPendingIntent != null) {
			mPendingIntent.cancel();
		}
		mAlarmManager = null;
		mPendingIntent = null;
		mInstance = null;
	}

	private void initAM() {
		mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent();
		intent.setAction(ACTION_SYSTERM_ALARM);
		mPendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
	}

	private void openAMALive() {
		long firstime = SystemClock.elapsedRealtime();
		mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstime, 3 * 1000, mPendingIntent);
	}

	private void closeAMALive() {
		if (mAlarmManager != null) {
			mAlarmManager.cancel(mPendingIntent);
		}
	}

}
