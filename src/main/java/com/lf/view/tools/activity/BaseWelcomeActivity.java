package com.lf.view.tools.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * 欢迎界面：显示一会儿后打开 setGoToClass 给出的界面并关闭自己
 */
public class BaseWelcomeActivity extends Activity {

	/** 欢迎界面显示的时间（毫秒） */
	public static final long SHOW_TIME = 2000;

	private Handler mHandler = new Handler();

	/**
	 * @param className 要打开的界面
	 * @param extras 带给它的参数，可为null
	 */
	public void setGoToClass(final String className, final Bundle extras) {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isFinishing()) {
					return;
				}
				Intent intent = new Intent();
				intent.setClassName(BaseWelcomeActivity.this, className);
				if (extras != null) {
					intent.putExtras(extras);
				}
				startActivity(intent);
				finish();
			}
		}, SHOW_TIME);
	}
}
