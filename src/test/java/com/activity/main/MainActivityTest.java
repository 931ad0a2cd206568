package com.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.AddLostActivity;
import com.activity.NoteActivity;
import com.activity.PlugActivity;
import com.activity.SearchLostActivity;
import com.activity.UserDetailsActivity;
import com.lf.app.App;
import com.lf.controler.tools.download.helper.NetLoader;
import com.lf.view.tools.DialogManager;
import com.zw.zuji.Config;
import com.zw.zuji.TestServer;
import com.zw.zuji.relation.RelationManager;
import com.zw.zuji.user.UserManager;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@BeforeClass
	public static void server()
	{
		// the app's own start (MyApplication) reaches the stub server
		TestServer.start();
	}

	private static Context app()
	{
		return RuntimeEnvironment.getApplication();
	}

	private static MainActivity launch()
	{
		TestServer.waitFor(() -> UserManager.getInstance(app()).getLoginStatus() == NetLoader.EnumLoadingStatus.LoadSuccess);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	private static String text(View root, String id)
	{
		return ((TextView) root.findViewById(App.id(id))).getText().toString();
	}

	@After
	public void tearDown()
	{
		TestServer.settle();
	}

	@Test
	public void launchShowsTabsAndTheNoteUntilItIsRead()
	{
		MainActivity main = launch();
		// the note is shown first, then the plug guide
		assertEquals(NoteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals(PlugActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// the tracked tab: only the add item; the me tab: my code
		ListView list = main.findViewById(App.id("trackeds_list_trackeds"));
		assertEquals(View.VISIBLE, list.getVisibility());
		TestServer.waitFor(() -> RelationManager.getInstance(app()).get() != null);
		assertEquals(1, list.getAdapter().getCount());
		main.findViewById(App.id("main_tab_4")).performClick();
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(App.id("main_layout_me")).getVisibility());
		assertEquals(UserManager.getInstance(app()).getUser().getCode(), text(main.findViewById(App.id("main_layout_me")), "account_text_code"));

		// the lost tab's buttons, and the find tab's grid
		main.findViewById(App.id("main_tab_2")).performClick();
		main.findViewById(App.id("main_button_add_lost")).performClick();
		assertEquals(AddLostActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(App.id("main_button_search_lost")).performClick();
		assertEquals(SearchLostActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(App.id("main_tab_3")).performClick();
		assertEquals(View.VISIBLE, main.findViewById(App.id("find_grid_function")).getVisibility());

		// once the note is read it isn't shown again
		app().getSharedPreferences("note", Context.MODE_PRIVATE).edit().putBoolean("readed", true).commit();
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(PlugActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void addingByPhoneShowsHimAndATapOpensHisDetails()
	{
		MainActivity main = launch();
		ListView list = main.findViewById(App.id("trackeds_list_trackeds"));
		TestServer.waitFor(() -> RelationManager.getInstance(app()).get() != null);
		list.performItemClick(null, list.getAdapter().getCount() - 1, 0);
		((EditText) DialogManager.getDialogManager().findViewById(main, "add_tracked", App.id("add_tracked_edit_phone"))).setText("13900000077");
		((EditText) DialogManager.getDialogManager().findViewById(main, "add_tracked", App.id("add_tracked_edit_nick"))).setText("爸爸");
		DialogManager.getDialogManager().findViewById(main, "add_tracked", App.id("add_tracked_button_ok")).performClick();
		assertNull(DialogManager.getDialogManager().findViewById(main, "add_tracked", App.id("add_tracked_button_ok")));

		TestServer.waitFor(() -> list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("爸爸", text(row, "tracked_users_text_name"));
		while( shadowOf(main).getNextStartedActivity() != null ) { }
		list.performItemClick(row, 0, 0);
		Intent details = shadowOf(main).getNextStartedActivity();
		assertEquals(UserDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertNotNull(details.getStringExtra("by_send_id"));
		assertEquals(RelationManager.getInstance(app()).get().get(0).getBySendId(), details.getStringExtra("by_send_id"));
	}

	@Test
	public void meTabShowsTheFeedbackSummaryThatTheConfigAnswersLater()
	{
		TestServer.waitFor(() -> UserManager.getInstance(app()).getLoginStatus() == NetLoader.EnumLoadingStatus.LoadSuccess);
		// the config hasn't answered yet when the screen is made
		Config.mFeedBackSummary = "";
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		List<Intent> config = TestServer.record(new Config(app()).getAction());
		new Config(app()).load();
		TestServer.waitFor(() -> config.size() >= 1);
		// back from the note and the guide shown on top of it
		controller.pause().resume();
		assertEquals("客服在线时间 9:00-18:00", text(controller.get().findViewById(App.id("main_layout_me")), "account_text_feedback_summary"));
	}
}
