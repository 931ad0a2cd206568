/*
 * Sets up the test screen. It registers a receiver for the "com.lf.TestAction" broadcast, records
 * the open through SoftwareData, and links the banner to its circle indicator. Each broadcast's
 * action and "data" extra are shown in a text view. On destroy it releases the EntryManager and
 * unregisters the receiver.
 */
package com.lf.entry.test;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import com.lf.app.App;
import com.lf.controler.tools.SoftwareData;
import com.lf.entry.EntryManager;
import com.lf.entry.R;
import com.lf.entry.helper.Banner;
import com.lf.entry.helper.CircleFlowIndicator;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		IntentFilter filter=new IntentFilter();
		
		filter.addAction("com.lf.TestAction");
		// Registered here and unregistered in onDestroy, so the receiver only lives as long as
		// this activity.
		registerReceiver(mReceiver, filter);
		
		SoftwareData.userOpen(this.getApplicationContext());
		
		CircleFlowIndicator indic = (CircleFlowIndicator) this
				.findViewById(App.id("main_banner_indicator"));
		Banner banner = (Banner) findViewById(App.id("main_banner"));
		banner.setFlowIndicator(indic);
	}
	BroadcastReceiver mReceiver=new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			
			TextView tv = (TextView) findViewById(App.id("main_text_test_broadcast"));
			// The text view is looked up again on each broadcast; a missing "data" extra is shown
			// as "data = null" by string concatenation.
			String t = "action = " + intent.getAction() + ", data = " + intent.getStringExtra("data");
			tv.setText(t);
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EntryManager.getInstance(this).release();
		unregisterReceiver(mReceiver);
	}
}
