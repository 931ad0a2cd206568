/*
 * Shows a guide screen that displays the user's code, links to notification-listener access and a
 * phone help page, and stops appearing after its exit button has been pressed twice. A "launch"
 * counter in the private "plug" preferences is read in onCreate and raised only by the exit
 * button. A receiver registered in onCreate handles the auto-login result by filling in the code
 * text. It also handles settings-refresh broadcasts, comparing the stored "notification" setting
 * with real listener access from SettingsActivity.isEnabled. onResume copies the real access state
 * into that setting each time the screen returns.
 */
package com.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lf.app.App;
import com.lf.tools.datacollect.DataCollect;
import com.lf.view.tools.activity.WebActivity;
import com.lf.view.tools.settings.BaseSettingLayout;
import com.lf.view.tools.settings.Settings;
import com.lf.view.tools.settings.SettingsTheme;
import com.mobi.tool.R;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

public class PlugActivity extends Activity implements View.OnClickListener{
	
	/**
	 * Registered in onCreate for exactly two actions: the login manager's auto-login action and
	 * "action_settings_refresh".
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The auto-login action string is fetched from the UserManager again here, so it
			// matches the action the filter was built with in onCreate.
			if(action.equals(UserManager.getInstance(App.mContext).getAutoLoginAction())){
				boolean isSuccess = intent.getBooleanExtra("baseloader_status", false);
				String message = intent.getStringExtra("message");
				// A failed login shows the broadcast's own message; on success the code view is
				// filled only if a user object is now available.
				if(!isSuccess){
					Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				}else{
					User user = UserManager.getInstance(App.mContext).getUser();
					if(user != null){
						TextView textCode = (TextView)findViewById(App.id("plug_text_code"));
						textCode.setText(user.getCode());
					}
				}
			}else if("action_settings_refresh".equals(action)){
				String key = intent.getStringExtra("key_settings_refresh");
				// If the stored flag disagrees with real listener access, the user is sent to the
				// system listener settings page (API 18 and up; older versions do nothing here).
				// If they agree, the refresh key is passed on to the match row so it can update
				// itself.
				if(Settings.getInstance(App.mContext).getBooleanSettingValue("notification")!=SettingsActivity.isEnabled(App.mContext)){
					if (Build.VERSION.SDK_INT >= 18) {
						Intent intent2 = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
						startActivity(intent2);
						String appName = App.string("app_name");
						// Every "@" in the settings_match text is replaced by the app name, e.g.
						// "Allow @" becomes "Allow " followed by the app_name string.
						String remindStr = App.string("settings_match").replace("@", appName);
						Toast.makeText(App.mContext, remindStr, Toast.LENGTH_LONG).show();
					}
				}else{
					BaseSettingLayout<?> matchLayout = (BaseSettingLayout<?>)findViewById(App.id("plug_match"));
					matchLayout.onSettingRefresh(key);
				}
			}
		}
		
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The counter defaults to 0 and only the exit button raises it. Example: 0 or 1 exits
		// leave launch at 0 or 1, so the guide shows; after 2 exits launch is 2 and the activity
		// finishes.
		SharedPreferences sp = getSharedPreferences("plug", MODE_PRIVATE);
		int launch = sp.getInt("launch", 0);
		// the guide is no longer shown once it has been exited more than once
		if(launch > 1){
			// Returning here skips layout, receiver registration and login, which is why onDestroy
			// wraps unregisterReceiver in a try/catch.
			finish();
			return;
		}
		// Runs before setContentView so the shared theme values are already set when the layout's
		// setting rows are created.
		initSkin();
		setContentView(R.layout(this, "fp_activity_plug"));
		String action = UserManager.getInstance(this).getAutoLoginAction();
		IntentFilter filter = new IntentFilter(action);
		// One receiver covers both login results and settings refreshes.
		filter.addAction("action_settings_refresh");
		registerReceiver(mReceiver, filter);
		User user = UserManager.getInstance(this).getUser();
		// A user counts as logged out when missing or when the id is null or empty. In that case
		// login() is started and the code text is filled in later by the receiver when the
		// auto-login broadcast arrives.
		if(user == null || user.getId() == null || "".equals(user.getId())){//未登录
			UserManager.getInstance(this).login();
		}else{//已登录
			TextView textCode = (TextView)findViewById(R.id(this, "plug_text_code"));
			textCode.setText(user.getCode());
		}
		BaseSettingLayout<?> matchLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "plug_match"));
		// Listener access is offered only on API 18 and up. On older devices the match row and the
		// step-two layout are hidden and the next step's index label is rewritten.
		if (Build.VERSION.SDK_INT >= 18) {
			matchLayout.setOnClickListener(this);
		}else{
			matchLayout.setVisibility(View.GONE);
			findViewById(App.id("plug_layout_step2")).setVisibility(View.GONE);
			((TextView)findViewById(App.id("plug_text_index3"))).setText("3");
		}
		findViewById(App.id("plug_button_exit")).setOnClickListener(this);
		findViewById(R.id(this, "plug_phone")).setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		DataCollect.getInstance(this).onResume(this);
		// Keeps the stored "notification" flag in step with real listener access whenever the
		// screen comes back, e.g. after the user returns from the system settings page opened by
		// the match row.
		Settings.getInstance(this).setBooleanSettingValue("notification", 
				SettingsActivity.isEnabled(App.mContext));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		DataCollect.getInstance(this).onPause(this);
	}

	/**
	 * Writes static SettingsTheme fields that SettingsActivity also writes with its own title and
	 * summary styles, so whichever activity ran initSkin last decides those values.
	 */
	private void initSkin(){
		SettingsTheme.mTitleEnableStyle = R.style(this, "module_1_text_2_3");
		SettingsTheme.mSummaryEnableStyle = R.style(this, "module_1_text_4_1");
		SettingsTheme.mDialogBg = R.drawable(this, "fp_setting_dialog_bg");
		SettingsTheme.mDialogTitleBg = R.drawable(this, "fp_setting_dialog_bg");
		SettingsTheme.mDialogSummarySize = 17;
		SettingsTheme.mButtonBg = R.drawable(this, "button_1_bg");
		SettingsTheme.mDialogSummaryColor = new int[]{getResources().getColor(R.color(this, "module_1_text_3")),
				getResources().getColor(R.color(this, "module_1_text_3"))};
		SettingsTheme.mDialogTitleEnableStyle = R.style(this, "module_1_text_2_4");
		SettingsTheme.mButtonTextStyle = R.style(this, "button_1_2");
		SettingsTheme.mCheckBoxDrawable = R.drawable(this, "fp_settings_checkbox");
		SettingsTheme.mExpandableIconDrawable = R.drawable(this, "fp_image_expand_arrow");
	}

	@Override
	public void onClick(View view) {
		if(R.id(this, "plug_match") == view.getId()){
			if (Build.VERSION.SDK_INT >= 18) {
				Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
				startActivity(intent);
				String appName = getString(R.string(this, "app_name"));
				String remindStr = getString(R.string(this, "settings_match")).replace("@", appName);
				Toast.makeText(this, remindStr, Toast.LENGTH_LONG).show();
			}
		}else if(R.id(this, "plug_button_exit") == view.getId()){
			// Raises the persisted exit count. commit() writes synchronously, so the value is
			// stored before finish().
			SharedPreferences sp = getSharedPreferences("plug", MODE_PRIVATE);
			int launch = sp.getInt("launch", 0);
			launch++;
			sp.edit().putInt("launch", launch).commit();
			finish();
		}else if(R.id(this, "plug_phone") == view.getId()){
			Intent intent = new Intent(this, WebActivity.class);
			// The help page URL is built from the device brand and model by
			// SettingsActivity.getPhoneMatchUrl.
			intent.putExtra("showUri", SettingsActivity.getPhoneMatchUrl());
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// When onCreate finished early the receiver was never registered and unregisterReceiver
		// throws, so the exception is swallowed.
		try {
			unregisterReceiver(mReceiver);
		} catch (Exception e) {
		}
	}

}
