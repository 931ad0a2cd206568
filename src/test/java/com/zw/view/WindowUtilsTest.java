package com.zw.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lf.app.App;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class WindowUtilsTest
{
	@Test
	public void popUpShowsOnceAndItsTapStartsTheIntent()
	{
		Application app = RuntimeEnvironment.getApplication();
		App.mContext = app;
		ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		Intent open = new Intent(Intent.ACTION_VIEW);

		WindowUtils.showPopupWindow(app, android.R.drawable.sym_def_app_icon, "位置", "已收到对方的位置", open);
		WindowUtils.showPopupWindow(app, android.R.drawable.sym_def_app_icon, "位置", "又一条", open);
		List<View> views = windows.getViews();
		assertEquals(1, views.size());
		assertEquals("已收到对方的位置", ((TextView) views.get(0).findViewById(App.id("notification_content"))).getText().toString());

		views.get(0).performClick();
		assertEquals(0, windows.getViews().size());
		assertEquals(false, WindowUtils.isShown);
		assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
	}
}
