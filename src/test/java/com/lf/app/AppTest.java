package com.lf.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	@Test
	public void resourcesAreFoundByName()
	{
		assertEquals("定位找人", App.string("app_name"));
		int layout = App.layout("base_notification");
		assertNotEquals(0, layout);
		View view = LayoutInflater.from(App.mContext).inflate(layout, null);
		assertNotEquals(null, view.findViewById(App.id("notification_title")));
		assertEquals(0, App.id("no_such_id"));
	}
}
