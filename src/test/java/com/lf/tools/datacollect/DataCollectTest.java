package com.lf.tools.datacollect;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataCollectTest
{
	@Test
	public void countsEventsAndPagesAndOnceEventsOnlyOnce()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DataCollect collect = DataCollect.getInstance(activity);
		collect.addEvent(activity, "send_sms_success");
		collect.addEvent(activity, "send_sms_success");
		collect.onceEvent(activity, "send_sms_success_once");
		collect.onceEvent(activity, "send_sms_success_once");
		collect.onResume(activity);
		collect.onPause(activity);

		SharedPreferences record = activity.getSharedPreferences("data_collect", Context.MODE_PRIVATE);
		assertEquals(2, record.getInt("send_sms_success", 0));
		assertEquals(1, record.getInt("send_sms_success_once", 0));
		assertEquals(1, record.getInt(Activity.class.getName(), 0));
	}
}
