/*
 * Extends the chat screen so that, on creation, it checks the current Beijing hour and weekday
 * against the feedback schedule in Config. Outside that schedule it shows a one-button notice
 * dialog, and the button closes the dialog through the same key.
 */
package com.easemob.helpdeskdemo.ui;

import android.os.Bundle;
import android.view.View;

import com.lf.app.App;
import com.lf.view.tools.DialogClickListener;
import com.lf.view.tools.DialogManager;
import com.zw.zuji.Config;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public class MyChatActivity extends ChatActivity implements DialogClickListener
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// 获取北京时间
		Calendar c = Calendar.getInstance();
		// Fixing the zone to GMT+8 makes the check independent of the device's zone.
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int week = c.get(Calendar.DAY_OF_WEEK);
		// The hour range is inclusive at both ends: with From 9 and To 18, 18:59 passes but 19:00
		// fails. week runs from 1 for Sunday to 7 for Saturday.
		if( hour < Config.mFeedBackTimeFrom || hour > Config.mFeedBackTimeTo || Config.mFeedBackRestDate.contains(week) )
		{
			// 不在反馈时间内
			View dialogLayout = View.inflate(this, App.layout("base_layout_dialog"), null);
			HashMap<Integer, String> idAndContents = new HashMap<Integer, String>();
			idAndContents.put(App.id("base_dialog_text_title"), App.string("feedback_note_title"));
			idAndContents.put(App.id("base_dialog_text_message"), Config.mRestTimeText);
			idAndContents.put(App.id("base_dialog_text_button"), App.string("ok"));
			// The key "feedback_out_time" must match the one passed to onCancel below.
			DialogManager.getDialogManager().onShow(this, dialogLayout, idAndContents, "feedback_out_time", this);
		}
	}

	@Override
	public void onDialogItemClick(View view, String key)
	{
		// Only the button view closes the dialog; other clicks are ignored.
		if( view.getId() == App.id("base_dialog_text_button") )
		{
			DialogManager.getDialogManager().onCancel(this, "feedback_out_time");
		}
	}
}
