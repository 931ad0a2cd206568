package com.lf.view.tools.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	@Test
	public void xmlDefaultsThenASetValueIsKeptAndBroadcast()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Settings settings = Settings.getInstance(activity);
		assertFalse(settings.getBooleanSettingValue("notification"));
		assertEquals("手机设置教程", settings.getSetting("phone").getTitle());
		assertTrue(settings.getSetting("phone") instanceof ExpandSetting);

		List<String> keys = new ArrayList<>();
		activity.registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				keys.add(intent.getStringExtra("key_settings_refresh"));
			}
		}, new IntentFilter("action_settings_refresh"));
		settings.setBooleanSettingValue("notification", true);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(settings.getBooleanSettingValue("notification"));
		assertEquals(List.of("notification"), keys);
		assertTrue(activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("notification", false));
	}

	@Test
	public void rowShowsItsSettingAndRefreshesOnItsKey()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BaseSettingLayout<?> row = new BaseSettingLayout<BooleanSetting>(activity,
				Robolectric.buildAttributeSet().addAttribute(android.R.attr.tag, "notification").build());
		TextView title = (TextView) ((LinearLayout) row.getChildAt(0)).getChildAt(0);
		CheckBox box = (CheckBox) row.getChildAt(1);
		assertEquals("通知使用权", title.getText().toString());
		assertFalse(box.isChecked());

		// a tap on the row turns the setting on; the screen hands the broadcast key to the row
		row.performClick();
		row.onSettingRefresh("phone");
		assertFalse(box.isChecked());
		row.onSettingRefresh("notification");
		assertTrue(box.isChecked());
	}
}
