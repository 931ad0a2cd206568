/*
 * Shows the app settings screen with rows for notification-listener access, update check,
 * feedback, notes and a phone help page. It also provides two static helpers that PlugActivity
 * uses as well. isEnabled reads which notification listeners the system has granted, and onResume
 * stores that result in the "notification" setting. The receiver compares the two whenever
 * "action_settings_refresh" is broadcast. Update checks go through an UpdateManager created on the
 * first click and released in onDestroy, and getPhoneMatchUrl builds the help page URL from the
 * device's brand and model.
 */
package com.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lf.app.App;
import com.lf.controler.tools.DeviceData;
import com.lf.controler.tools.SoftwareData;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.tools.datacollect.DataCollect;
import com.lf.view.tools.activity.WebActivity;
import com.lf.view.tools.settings.BaseSettingLayout;
import com.lf.view.tools.settings.Settings;
import com.lf.view.tools.settings.SettingsTheme;
import com.lf.view.tools.update.UpdateManager;
import com.mobi.tool.R;
import com.zw.zuji.Config;
import com.zw.zuji.Consts;

public class SettingsActivity extends Activity implements View.OnClickListener{
	
	/**
	 * Null until the first update click creates it; it is then reused, and onDestroy releases it
	 * only if it exists.
	 */
	private UpdateManager mManager;

	private BroadcastReceiver mReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if("action_settings_refresh".equals(action)){
				String key = intent.getStringExtra("key_settings_refresh");
				// If the stored flag disagrees with real listener access, the user is sent to the
				// system listener settings on API 18 and up. Otherwise the refresh key is
				// forwarded to the notification row.
				if(Settings.getInstance(SettingsActivity.this).getBooleanSettingValue("notification")!=isEnabled(SettingsActivity.this)){
					if (Build.VERSION.SDK_INT >= 18) {
						Intent intent2 = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
						startActivity(intent2);
						String appName = getString(R.string(SettingsActivity.this, "app_name"));
						String remindStr = getString(R.string(SettingsActivity.this, "settings_match")).replace("@", appName);
						Toast.makeText(SettingsActivity.this, remindStr, Toast.LENGTH_LONG).show();
					}
				}else{
					BaseSettingLayout<?> matchLayout = (BaseSettingLayout<?>)findViewById(R.id(SettingsActivity.this, "settings_notification"));
					matchLayout.onSettingRefresh(key);
				}
			}
		}
		
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSkin();
		setContentView(R.layout(this, "fp_activity_settings"));
		BaseSettingLayout<?> feedbackLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "settings_feedback"));
		feedbackLayout.setSummary(Config.mFeedBackSummary);
		BaseSettingLayout<?> versionLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "settings_update"));
		versionLayout.setOnClickListener(this);
		findViewById(R.id(this, "settings_feedback")).setOnClickListener(this);
		findViewById(R.id(this, "settings_note")).setOnClickListener(this);
		findViewById(R.id(this, "settings_phone")).setOnClickListener(this);
		BaseSettingLayout<?> matchLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "settings_notification"));
		// Listener access needs API 18, so the row is hidden on older devices.
		if (Build.VERSION.SDK_INT >= 18) {
			matchLayout.setOnClickListener(this);
		}else{
			matchLayout.setVisibility(View.GONE);
		}
		//获得PackageManager的实例
		PackageManager manager =getPackageManager();
		// Stays empty if the package lookup below fails, so the channel summary would then show no
		// version.
		String version = "";
		try {
			PackageInfo info =manager.getPackageInfo(getPackageName(),0);
			version = info.versionName;
			versionLayout.setSummary("当前版本：" + version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		try {
			// Reads the channel from application meta-data and, on success, replaces the summary
			// above with version plus channel. If the meta-data bundle is absent, the resulting
			// exception is caught and the earlier summary stays.
			String channel = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
					.metaData.getString("UMENG_CHANNEL");
			versionLayout.setSummary("当前版本:" + version +"  "+channel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Unlike PlugActivity, onCreate has no early return before this point, so onDestroy
		// unregisters without a try/catch.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_settings_refresh");
		registerReceiver(mReceiver, intentFilter);
	}
	
	private void initSkin(){
		SettingsTheme.mTitleEnableStyle = R.style(this, "background_text_1_3");
		SettingsTheme.mSummaryEnableStyle = R.style(this, "background_text_4_1");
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
	protected void onPause() {
		super.onPause();
		DataCollect.getInstance(this).onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		DataCollect.getInstance(this).onResume(this);
		// Keeps the stored flag matching real listener access whenever the screen returns, e.g.
		// after coming back from the system settings page.
		Settings.getInstance(this).setBooleanSettingValue("notification", 
				isEnabled(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
		if (mManager != null) {
			mManager.release();
		}
	}

	@Override
	public void onClick(View view) {
		if(R.id(this, "settings_notification") == view.getId()){
			if (Build.VERSION.SDK_INT >= 18) {
				Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
				startActivity(intent);
				String appName = getString(R.string(this, "app_name"));
				String remindStr = getString(R.string(this, "settings_match")).replace("@", appName);
				Toast.makeText(this, remindStr, Toast.LENGTH_LONG).show();
			}
		}else if(R.id(this, "settings_update") == view.getId()){
			// One manager is shared by all update clicks; the toast tells the user a check is
			// running.
			if(mManager == null)
				mManager = new UpdateManager(this);
			mManager.checkUpdate(Consts.getUpdateDownloadTask(), false);
			Toast.makeText(this, R.string(this, "settings_loading"), Toast.LENGTH_SHORT).show();
		}else if(R.id(this, "settings_feedback") == view.getId()){
			// Opens the help-desk login screen with extras: the feedback summary as title, the
			// device IMEI as sender, account values, and a description built from app name,
			// version name and OS version separated by spaces.
			Intent intent = new Intent(this, com.easemob.helpdeskdemo.ui.LoginActivity.class);
			intent.putExtra("title", Config.mFeedBackSummary);
			intent.putExtra("message_from", DeviceData.getImei(getApplicationContext()));
			intent.putExtra("password","PASSWORD_PLACEHOLDER");
			intent.putExtra("userId", getString(R.string( getApplicationContext(), "ease_customer_account")));
			intent.putExtra("message_to", "fankui");
			String appName = App.string("app_name");
			String osVer = DeviceData.getOSUserVer();
			String versionName = SoftwareData.getVersionName(App.mContext);
			intent.putExtra("description", appName + " " + versionName + " " +osVer);
			startActivity(intent);
		}else if(R.id(this, "settings_note") == view.getId()){
			Intent intent = new Intent();
			intent.setClass(this, NoteActivity.class);
			startActivity(intent);
		}else if(R.id(this, "settings_phone") == view.getId()){
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("showUri", getPhoneMatchUrl());
			startActivity(intent);
		}
	}
	
	/**
	 * Returns true when any entry of the secure setting "enabled_notification_listeners" belongs
	 * to this package. The setting is a colon-separated list of flattened component names. For
	 * example, "com.other/.Svc:com.this.pkg/.Listener" splits into two entries and the second
	 * matches. Entries that fail to parse are skipped, and an empty or null setting gives false.
	 */
	public static boolean isEnabled(Context context){
		String pkgName = context.getPackageName();   
	    final String flat = android.provider.Settings.Secure.getString(context.getContentResolver(),    
	    "enabled_notification_listeners");   
	    if (!TextUtils.isEmpty(flat)) {   
	    	final String[] names = flat.split(":");   
	    	for (int i = 0; i < names.length; i++) {   
	    		final ComponentName cn = ComponentName.unflattenFromString(names[i]);   
	    		if (cn != null) {   
	    			if (TextUtils.equals(pkgName, cn.getPackageName())) {   
	    				return true;   
	    			}   
	    		}   
	    	}   
	    }
	    return false;
	}
	
	public static String getPhoneMatchUrl(){
		// Adds brand, model and type "1" as parameters and runs checkParams before mUrl is read,
		// so the result is whatever checkParams leaves in mUrl.
		DownloadCheckTask task = new DownloadCheckTask();
		task.mUrl = "http://www.app.example/money/HtmlGetByPh.json";
		task.addParams("phoneBrand", Build.BRAND);
		task.addParams("phoneModel", Build.MODEL);
		task.addParams("type", "1");
		task.checkParams();
		return task.mUrl;
	}

}
