package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.lf.app.App;
import com.lf.controler.tools.DeviceData;
import com.lf.controler.tools.SoftwareData;
import com.lf.view.tools.activity.WebActivity;
import com.zw.zuji.Config;
import com.zw.zuji.TestServer;
import com.zw.zuji.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest
{
	private AppServer mServer;
	private Context mContext;

	@BeforeClass
	public static void startServer()
	{
		TestServer.start();
	}

	@Before
	public void setUp()
	{
		mServer = TestServer.start();
		mContext = RuntimeEnvironment.getApplication();
	}

	private static String text(Activity a, String id)
	{
		return ((TextView) a.findViewById(App.id(id))).getText().toString();
	}

	private static Intent click(Activity a, String id)
	{
		a.findViewById(App.id(id)).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	@After
	public void tearDown()
	{
		TestServer.settle();
	}

	@Test
	public void settingsShowsVersionAsksServerForUpdateAndOpensRows()
	{
		PackageInfo info = shadowOf(mContext.getPackageManager()).getInternalMutablePackageInfo(mContext.getPackageName());
		info.applicationInfo.metaData = new Bundle();
		info.applicationInfo.metaData.putString("UMENG_CHANNEL", "official");
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		String update = textsOf(settings, "settings_update");
		assertTrue(update, update.contains("当前版本:1.0  official"));

		mServer.mUpdate = AppServer.map("version_code", SoftwareData.getAppliactionVersion(mContext) + 1, "version_name", "2.6",
				"url", "http://www.app-server.example/app/dingweizr.apk", "message", "新功能");
		settings.findViewById(App.id("settings_update")).performClick();
		assertEquals(App.string("settings_loading"), ShadowToast.getTextOfLatestToast());
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("新功能", ((TextView) dialog.findViewById(App.id("base_dialog_text_message"))).getText().toString());

		Intent feedback = click(settings, "settings_feedback");
		assertEquals(com.easemob.helpdeskdemo.ui.LoginActivity.class.getName(), feedback.getComponent().getClassName());
		assertEquals(Config.mFeedBackSummary, feedback.getStringExtra("title"));
		assertEquals(DeviceData.getImei(mContext), feedback.getStringExtra("message_from"));
		assertEquals(App.string("ease_customer_account"), feedback.getStringExtra("userId"));
		assertEquals("fankui", feedback.getStringExtra("message_to"));
		assertEquals(App.string("app_name") + " 1.0 " + DeviceData.getOSUserVer(), feedback.getStringExtra("description"));

		assertEquals(NoteActivity.class.getName(), click(settings, "settings_note").getComponent().getClassName());
		Intent phone = click(settings, "settings_phone");
		assertEquals(WebActivity.class.getName(), phone.getComponent().getClassName());
		assertTrue(phone.getStringExtra("showUri").contains("/money/HtmlGetByPh.json?"));
	}

	/** the texts shown in a view group, joined */
	private static String textsOf(Activity a, String id)
	{
		StringBuilder sb = new StringBuilder();
		collect(a.findViewById(App.id(id)), sb);
		return sb.toString();
	}

	private static void collect(android.view.View view, StringBuilder sb)
	{
		if( view instanceof TextView ) { sb.append(((TextView) view).getText()).append('\n'); }
		if( view instanceof android.view.ViewGroup )
		{
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for( int i = 0; i < group.getChildCount(); i++ ) { collect(group.getChildAt(i), sb); }
		}
	}

	@Test
	public void noteOkRemembersItWasRead()
	{
		NoteActivity note = Robolectric.buildActivity(NoteActivity.class).setup().get();
		assertFalse(mContext.getSharedPreferences("note", Context.MODE_PRIVATE).getBoolean("readed", false));
		note.findViewById(App.id("note_button_ok")).performClick();
		assertTrue(note.isFinishing());
		assertTrue(mContext.getSharedPreferences("note", Context.MODE_PRIVATE).getBoolean("readed", false));
	}

	@Test
	public void plugShowsCodeAndEndsItselfOnceExitedTwice()
	{
		for( int i = 0; i < 2; i++ )
		{
			PlugActivity plug = Robolectric.buildActivity(PlugActivity.class).setup().get();
			assertFalse(plug.isFinishing());
			TestServer.waitFor(() -> text(plug, "plug_text_code").length() > 0);
			assertEquals(UserManager.getInstance(mContext).getUser().getCode(), text(plug, "plug_text_code"));
			plug.findViewById(App.id("plug_button_exit")).performClick();
			assertTrue(plug.isFinishing());
		}
		ActivityController<PlugActivity> third = Robolectric.buildActivity(PlugActivity.class).setup();
		assertTrue(third.get().isFinishing());
		third.destroy();
	}

	@Test
	public void findGridOpensWebWithItemUrlAndTitle()
	{
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getFragmentManager().beginTransaction().add(android.R.id.content, new FindFragment()).commitNow();
		GridView grid = (GridView) host.findViewById(App.id("find_grid_function"));
		assertEquals(7, grid.getAdapter().getCount());
		TextView item = (TextView) grid.getAdapter().getView(2, null, grid).findViewById(App.id("function_text"));
		assertEquals(App.string("find_function_ip"), item.getText().toString());

		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
		Intent web = shadowOf(host).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://m.ip138.com/ip.html", web.getStringExtra("showUri"));
		assertEquals(App.string("find_function_ip"), web.getStringExtra("title"));
	}
}
