/*
 * Welcome screen that shows the welcome layout and hands the base class MainActivity's class name,
 * with no extra data, as its target.
 */
package com.lf.entry.test;

import android.os.Bundle;

import com.lf.app.App;
import com.lf.view.tools.activity.BaseWelcomeActivity;

public class WelcomeActivity extends BaseWelcomeActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(App.layout("activity_welcome"));
		setGoToClass(MainActivity.class.getName(), null);
	}
}
