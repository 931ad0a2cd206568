package com.easemob.helpdeskdemo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChat;
import com.easemob.helpdeskdemo.Constant;
import com.easemob.helpdeskdemo.DemoHelper;
import com.lf.app.App;
import com.lf.tools.comm.CommunicationCenter;
import com.zw.zuji.Config;
import com.zw.zuji.MyMsgHandler;
import com.zw.zuji.TestServer;
import com.zw.zuji.relation.RelationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpdeskTest
{
	private Application mApp;

	@Before
	public void setUp()
	{
		mApp = RuntimeEnvironment.getApplication();
		DemoHelper.getInstance().init(mApp);
		Config.mFeedBackTimeFrom = 0;
		Config.mFeedBackTimeTo = 23;
		Config.mFeedBackRestDate = new ArrayList<Integer>();
		Config.mRestTimeText = "客服休息中";
	}

	@After
	public void tearDown()
	{
		TestServer.settle();
		Config.mFeedBackTimeFrom = 9;
		Config.mFeedBackTimeTo = 18;
		Config.mFeedBackRestDate = new ArrayList<Integer>();
		Config.mRestTimeText = "";
	}

	/** the feedback extras as AccountFragment puts them */
	private Intent feedbackIntent()
	{
		Intent intent = new Intent(mApp, LoginActivity.class);
		intent.putExtra("title", "意见反馈");
		intent.putExtra("message_from", "imei-1");
		intent.putExtra("password", "PASSWORD_PLACEHOLDER");
		intent.putExtra("userId", App.string("ease_customer_account"));
		intent.putExtra("message_to", "fankui");
		intent.putExtra("description", "定位找人 1.0 15");
		return intent;
	}

	private MyChatActivity openChat()
	{
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, feedbackIntent()).setup().get();
		Intent chat = shadowOf(login).getNextStartedActivity();
		assertEquals(MyChatActivity.class.getName(), chat.getComponent().getClassName());
		assertTrue(login.isFinishing());
		return Robolectric.buildActivity(MyChatActivity.class, chat).setup().get();
	}

	@Test
	public void feedbackLogsInAndSentMessageShowsInConversation() throws Exception
	{
		MyChatActivity chat = openChat();
		assertEquals("imei-1", EMChat.getInstance().getCurrentUser());
		// inside the feedback hours: no dialog
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("意见反馈", ((TextView) chat.findViewById(App.id("title_bar"))).getText().toString());

		((EditText) chat.findViewById(App.id("et_sendmessage"))).setText("找不到位置");
		chat.findViewById(App.id("btn_send")).performClick();

		List<EMChat.Message> conversation = EMChat.getInstance().getConversation("kefu");
		EMChat.Message last = conversation.get(conversation.size() - 1);
		assertEquals("imei-1", last.from);
		assertEquals("找不到位置", last.text);
		// the skill group and the description go to the service with it
		JSONObject weichat = (JSONObject) last.attributes.get(Constant.WEICHAT_MSG);
		assertEquals("fankui", weichat.getString("queueName"));
		assertEquals("定位找人 1.0 15", weichat.getJSONObject("visitor").getString("description"));
		ListView list = (ListView) chat.findViewById(App.id("message_list"));
		assertEquals("找不到位置", list.getAdapter().getItem(list.getAdapter().getCount() - 1));
	}

	@Test
	public void outOfHoursDialogOutsideHoursAndOnRestDayClosesOnButton()
	{
		Config.mFeedBackTimeFrom = 24;
		openChat();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("客服休息中", ((TextView) dialog.findViewById(App.id("base_dialog_text_message"))).getText().toString());
		dialog.findViewById(App.id("base_dialog_text_button")).performClick();
		assertFalse(dialog.isShowing());

		Config.mFeedBackTimeFrom = 0;
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
		Config.mFeedBackRestDate = Arrays.asList(c.get(Calendar.DAY_OF_WEEK));
		openChat();
		assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void addTrackCommandReachesRelationManagerBroadcast()
	{
		List<Intent> got = TestServer.record(RelationManager.getInstance(mApp).addTrackedAction());

		CommunicationCenter center = CommunicationCenter.getInstance(mApp);
		center.handlerMsg(MyMsgHandler.getInstance());
		center.initOnApplication(mApp, mApp.getPackageName());
		center.login("user-7", "123456");
		EMChat.getInstance().deliverCmdMessage("admin", "user-7", "add_track",
				"{\"tracker_id\":\"user-8\",\"by_tracker_id\":\"user-7\",\"status\":\"true\"}");

		TestServer.waitFor(() -> got.size() == 1);
		assertTrue(got.get(0).getBooleanExtra("baseloader_status", false));
		assertEquals("user-8", got.get(0).getStringExtra("tracker_id"));
		assertEquals("user-7", got.get(0).getStringExtra("by_tracker_id"));
	}
}
