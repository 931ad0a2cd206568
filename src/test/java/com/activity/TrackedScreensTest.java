package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.main.MainActivity;
import com.activity.v3.UserLocationActivity;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.lf.app.App;
import com.lf.controler.tools.download.helper.NetLoader;
import com.lf.controler.tools.location.Location2;
import com.lf.view.tools.DialogManager;
import com.zw.zuji.TestServer;
import com.zw.zuji.location.LocationUpLoader;
import com.zw.zuji.location.MsgLocationLoader;
import com.zw.zuji.relation.RelationManager;
import com.zw.zuji.right.RightsManager;
import com.zw.zuji.user.LoginByIMEILoader;
import com.zw.zuji.user.UserManager;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class TrackedScreensTest
{
	private AppServer mServer;
	private Context mContext;
	private String mMyId;

	@Before
	public void setUp()
	{
		mServer = TestServer.start();
		mContext = RuntimeEnvironment.getApplication();
	}

	private void loginAs(String deviceId)
	{
		// the app's own start logs in too: let its answer come first
		TestServer.waitFor(() -> UserManager.getInstance(mContext).getLoginStatus() != NetLoader.EnumLoadingStatus.Loading);
		Settings.Secure.putString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
		List<Intent> got = TestServer.record(UserManager.LOGIN_ACTION);
		new LoginByIMEILoader(mContext).login();
		TestServer.waitFor(() -> got.size() > 0);
		mMyId = UserManager.getInstance(mContext).getUser().getId();
	}

	/** a tracked person on the server (user id, nick, phone), then my list loaded again */
	private void track(String bySendId, String userId, String nick, String phone)
	{
		synchronized( mServer )
		{
			mServer.mRelations.add(AppServer.map("by_send_id", bySendId, "tracker_id", mMyId, "by_tracker_id", userId,
					"nick", nick, "phone", phone));
		}
		// a load still in flight from before may answer first: wait for the answer to this one
		RelationManager.getInstance(mContext).loadTrackeds();
		TestServer.waitFor(() -> RelationManager.getInstance(mContext).getTracked(bySendId) != null);
	}

	private void point(String userId, String lat, String lng, String time, String address)
	{
		synchronized( mServer )
		{
			mServer.mLocations.add(AppServer.map("id", userId + time, "user_id", userId, "lat", lat, "lng", lng,
					"address", address, "time", "2024-05-01 " + time + ":00"));
		}
	}

	/** an SMS request of that relation; answered when lat is given, else still waiting */
	private void smsLocation(String bySendId, String time, String lat, String lng, String address)
	{
		Map<String, Object> m = AppServer.map("id", bySendId + time, "by_send_id", bySendId, "tracker_id", mMyId,
				"phone", "", "time", "2024-05-01 " + time + ":00", "status", lat == null ? 1 : 0, "status_precise", 0);
		if( lat != null )
		{
			m.put("lat", lat);
			m.put("lng", lng);
			m.put("address", address);
		}
		synchronized( mServer ) { mServer.mMsgLocations.add(m); }
	}

	/** the stays and SMS locations of one relation: 家 09:00-09:30, 公司 12:00, 超市 13:00 by SMS, one SMS waiting since 08:00 */
	private void history(String bySendId, String userId)
	{
		point(userId, "31.2100", "121.4000", "09:00", "家");
		point(userId, "31.2102", "121.4000", "09:30", "家");
		point(userId, "31.2500", "121.4500", "12:00", "公司");
		smsLocation(bySendId, "08:00", null, null, null);
		smsLocation(bySendId, "13:00", "31.2", "121.401", "超市");
	}

	private static <T extends Activity> T start(Class<T> type, String bySendId)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		intent.putExtra("by_send_id", bySendId);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String text(View view, String id)
	{
		return ((TextView) view.findViewById(App.id(id))).getText().toString();
	}

	private static String text(Activity activity, String id)
	{
		return text(activity.getWindow().getDecorView(), id);
	}

	private static View dialogView(Activity activity, String key, String id)
	{
		View view = DialogManager.getDialogManager().findViewById(activity, key, App.id(id));
		assertNotNull(key + " " + id, view);
		return view;
	}

	@After
	public void tearDown()
	{
		TestServer.settle();
	}

	@Test
	public void detailsListNewestFirstWithDistanceAndOpenMaps()
	{
		loginAs("details-list");
		track("dl-1", "dl-user", "爸爸", "13900000021");
		history("dl-1", "dl-user");
		// my own position, as Location2 reports it: 95 m from the supermarket
		android.location.Location fix = new android.location.Location("gps");
		fix.setLatitude(31.2);
		fix.setLongitude(121.4);
		Location2.getInstance(App.mContext).onLocationChanged(fix);
		TestServer.waitFor(() -> LocationUpLoader.getInstance(mContext).getCurLatLng() != null);

		UserDetailsActivity activity = start(UserDetailsActivity.class, "dl-1");
		ListView list = activity.findViewById(App.id("user_details_list_locations"));
		TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		assertEquals("爸爸", text(activity, "user_details_text_name"));
		String[] addresses = { "超市", "公司", "家", "等待对方回复…" };
		for( int i = 0; i < addresses.length; i++ )
		{
			assertEquals(addresses[i], text(list.getAdapter().getView(i, null, list), "location_text_address"));
		}
		View home = list.getAdapter().getView(2, null, list);
		assertEquals("09:30", text(home, "location_text_time"));
		assertEquals("09:00", text(home, "location_text_time_start"));
		assertEquals("距离95.0米", text(activity, "user_details_text_distance"));
		assertEquals(View.GONE, activity.findViewById(App.id("user_details_layout_no_location")).getVisibility());

		// the SMS location with a point opens its map
		ShadowActivity shadow = shadowOf(activity);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent map = shadow.getNextStartedActivity();
		assertEquals(SmsLocationMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("13900000021", map.getStringExtra("phone"));
		assertEquals("超市", map.getStringExtra("address"));
		assertEquals(31.2, map.getDoubleExtra("lat", 0), 1e-9);
		assertEquals(121.401, map.getDoubleExtra("lng", 0), 1e-9);
		assertTrue(map.getSerializableExtra("time") instanceof Date);

		// the position line opens his map
		View point = activity.findViewById(App.id("user_details_layout_point"));
		assertEquals(View.VISIBLE, point.getVisibility());
		point.performClick();
		Intent location = shadow.getNextStartedActivity();
		assertEquals(UserLocationActivity.class.getName(), location.getComponent().getClassName());
		assertEquals("dl-1", location.getStringExtra("by_send_id"));
	}

	@Test
	public void renameShowsAndKeepsTheName()
	{
		loginAs("details-rename");
		track("dr-1", "dr-user", "爸爸", "13900000022");
		UserDetailsActivity activity = start(UserDetailsActivity.class, "dr-1");

		activity.findViewById(App.id("user_details_text_name")).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(App.id("user_details_layout_name")).getVisibility());
		((EditText) activity.findViewById(App.id("user_details_edit_name"))).setText("老爸");
		List<Intent> listed = TestServer.record(RelationManager.getInstance(mContext).loadTrackedsAction());
		activity.findViewById(App.id("user_details_button_name")).performClick();
		assertEquals("老爸", text(activity, "user_details_text_name"));
		assertEquals(View.GONE, activity.findViewById(App.id("user_details_layout_name")).getVisibility());

		// saved on the server: the list comes back with the new name, and the screen shows it again
		TestServer.waitFor(() -> listed.size() > 0);
		assertEquals("老爸", RelationManager.getInstance(mContext).getTracked("dr-1").getName());
		assertEquals("老爸", text(activity, "user_details_text_name"));
	}

	@Test
	public void deleteRemovesHimAndCloses()
	{
		loginAs("details-delete");
		track("dd-1", "dd-user", "爸爸", "13900000023");
		UserDetailsActivity activity = start(UserDetailsActivity.class, "dd-1");

		activity.findViewById(App.id("titlebar_btn_right")).performClick();
		dialogView(activity, "delete", "base_dialog_text_button_1").performClick();
		TestServer.waitFor(activity::isFinishing);
		assertNull(RelationManager.getInstance(mContext).getTracked("dd-1"));
		synchronized( mServer )
		{
			for( Map<String, Object> r : mServer.mRelations ) { assertTrue(!"dd-1".equals(r.get("by_send_id"))); }
		}
	}

	@Test
	public void addLocationRowsArePaid()
	{
		List<Intent> rights = TestServer.record(new RightsManager(mContext).getAction());
		loginAs("details-paid");
		// the app asks the server for my rights after login: refused
		TestServer.waitFor(() -> rights.size() > 0);
		track("dp-1", "dp-user", "爸爸", "13900000024");
		UserDetailsActivity activity = start(UserDetailsActivity.class, "dp-1");

		activity.findViewById(App.id("user_details_button_add")).performClick();
		for( String row : new String[] { "user_details_layout_fun1", "user_details_layout_fun2", "user_details_layout_fun3",
				"user_details_text_permission_note" } )
		{
			assertEquals(row, View.VISIBLE, dialogView(activity, "add_location", row).getVisibility());
		}
		assertEquals(View.GONE, dialogView(activity, "add_location", "user_details_layout_fun4").getVisibility());
		assertEquals(View.GONE, dialogView(activity, "add_location", "user_details_layout_fun5").getVisibility());

		// no right: the WeChat row offers to pay for it
		dialogView(activity, "add_location", "user_details_layout_fun2").performClick();
		assertNull(DialogManager.getDialogManager().findViewById(activity, "add_location", App.id("user_details_layout_fun2")));
		assertEquals(App.string("add_pay_text_wechat"),
				((TextView) dialogView(activity, "pay_wechat", "pay_dialog_text_message")).getText().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// with the right (given by the test itself) the first row opens the binding screen
		RightsManager.setRight(mContext, RightsManager.key_share_plug, true);
		activity.findViewById(App.id("user_details_button_add")).performClick();
		dialogView(activity, "add_location", "user_details_layout_fun1").performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity2.class.getName(), share.getComponent().getClassName());
		assertEquals("dp-1", share.getStringExtra("by_send_id"));
	}

	/** the phone's contacts: one person, whose number is written with the country code and separators */
	public static class Contacts extends ContentProvider
	{
		@Override
		public boolean onCreate()
		{
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder)
		{
			MatrixCursor cursor = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
			cursor.addRow(new Object[] { "+86 139-0000-0032" });
			return cursor;
		}

		@Override
		public String getType(Uri uri)
		{
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values)
		{
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args)
		{
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args)
		{
			return 0;
		}
	}

	@Test
	public void smsSendRefusesShortNumberAndSendsToPickedContact()
	{
		loginAs("sms-send");
		track("ss-1", "", "妈妈", "13900000031");
		SmsSendActivity activity = start(SmsSendActivity.class, "ss-1");
		EditText phone = activity.findViewById(App.id("edit_edit"));
		assertEquals("13900000031", phone.getText().toString());
		int sent = mServer.mOutbox.size();

		phone.setText("1390000");
		activity.findViewById(App.id("sms_send_button_send")).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(sent, mServer.mOutbox.size());

		// the contact button picks a person from the contacts and writes his number
		Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
		activity.findViewById(App.id("edit_button_contact")).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
		assertEquals("13900000032", phone.getText().toString());

		activity.findViewById(App.id("sms_send_button_send")).performClick();
		TestServer.waitFor(activity::isFinishing);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		assertEquals(sent + 1, mServer.mOutbox.size());
		assertEquals("13900000032", mServer.mOutbox.get(sent).get("phone"));
	}

	@Test
	public void userLocationMarksRecentLocations()
	{
		loginAs("user-location");
		track("ul-1", "ul-user", "爸爸", "13900000041");
		history("ul-1", "ul-user");
		ActivityController<UserLocationActivity> controller = Robolectric.buildActivity(UserLocationActivity.class,
				new Intent(mContext, UserLocationActivity.class).putExtra("by_send_id", "ul-1")).setup();
		controller.windowFocusChanged(true);
		UserLocationActivity activity = controller.get();
		BaiduMap map = ((MapView) activity.findViewById(App.id("user_location_map"))).getMap();

		// one marker per location with a point (the waiting request has none)
		TestServer.waitFor(() -> map.getOverlays().size() == 3);
		Set<String> points = new HashSet<>();
		for( MarkerOptions marker : map.getOverlays() )
		{
			points.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
		}
		assertEquals(Set.of("31.2102,121.4", "31.25,121.45", "31.2,121.401"), points);
		assertNotNull(map.getMapStatus().bound);
		assertEquals("超市", text(activity, "user_location_text_location"));
		assertEquals("爸爸", text(activity, "titlebar_text_title"));

		activity.findViewById(App.id("user_location_button_close")).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void userLocationShowsHimOnceMyListIsLoaded()
	{
		loginAs("user-location-later");
		// my list is loaded, empty; then he is added on the server
		List<Intent> listed = TestServer.record(RelationManager.getInstance(mContext).loadTrackedsAction());
		RelationManager.getInstance(mContext).loadTrackeds();
		TestServer.waitFor(() -> listed.size() > 0);
		synchronized( mServer )
		{
			mServer.mRelations.add(AppServer.map("by_send_id", "ll-1", "tracker_id", mMyId, "by_tracker_id", "ll-user",
					"nick", "哥哥", "phone", "13900000091"));
		}
		ActivityController<UserLocationActivity> controller = Robolectric.buildActivity(UserLocationActivity.class,
				new Intent(mContext, UserLocationActivity.class).putExtra("by_send_id", "ll-1")).setup();
		controller.windowFocusChanged(true);
		TestServer.waitFor(() -> "哥哥".equals(text(controller.get(), "titlebar_text_title")));
	}

	@Test
	public void smsLocationMapShowsPhoneAndPoint()
	{
		Intent intent = new Intent(mContext, SmsLocationMapActivity.class).putExtra("phone", "13900000051")
				.putExtra("address", "武汉").putExtra("lat", 30.5).putExtra("lng", 114.3).putExtra("time", new Date());
		SmsLocationMapActivity activity = Robolectric.buildActivity(SmsLocationMapActivity.class, intent).setup().get();
		assertEquals("13900000051的位置", text(activity, "map_text_title"));

		BaiduMap map = ((MapView) activity.findViewById(App.id("map_map"))).getMap();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertEquals(1, map.getOverlays().size());
		assertEquals(30.5, map.getOverlays().get(0).getPosition().latitude, 1e-9);
		assertEquals(114.3, map.getOverlays().get(0).getPosition().longitude, 1e-9);
		assertEquals(30.5, map.getMapStatus().target.latitude, 1e-9);
	}

	@Test
	public void wechatSendSharesTheRequestLink()
	{
		loginAs("wechat-send");
		track("ws-1", "", "妈妈", "13900000061");
		WechatSendActivity activity = start(WechatSendActivity.class, "ws-1");
		assertEquals("妈妈", text(activity, "wechat_send_text_content"));

		activity.findViewById(App.id("wechat_send_button_wechat")).performClick();
		assertEquals("正在打开微信…", ShadowToast.getTextOfLatestToast());
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("com.tencent.mm", share.getComponent().getPackageName());
		String link = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(link, link.endsWith("address.html?userid=" + mMyId + "&by_send_id=ws-1"));
		assertEquals(link, text(activity, "wechat_send_text_msg_content"));

		// no WeChat on the phone
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.findViewById(App.id("wechat_send_button_wechat")).performClick();
		assertEquals("打开失败，请确认已安装", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void trackedTabListsEveryoneWithTheLatestSmsAnswer()
	{
		loginAs("tracked-tab");
		// answered first at 外滩, later at 豫园
		track("tt-0", "", "爷爷", "13900000070");
		smsLocation("tt-0", "10:00", "31.24", "121.49", "外滩");
		smsLocation("tt-0", "11:00", "31.23", "121.49", "豫园");
		for( int i = 1; i < 11; i++ ) { track("tt-" + i, "", "亲友" + i, "139000001" + (10 + i)); }
		ListView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(App.id("trackeds_list_trackeds"));
		// eleven people and the add item
		TestServer.waitFor(() -> list.getAdapter().getCount() == 12);
		TestServer.waitFor(() -> MsgLocationLoader.getInstance(mContext).getLoadingStatus("tt-0") == NetLoader.EnumLoadingStatus.LoadSuccess);
		assertEquals("最新位置：豫园", text(list.getAdapter().getView(0, null, list), "tracked_users_text_location"));
	}

	@Test
	public void anSmsAnswerShowsOnceTheUserComesBackToTheList() throws Exception
	{
		loginAs("tracked-back");
		track("tb-1", "", "妈妈", "13900000081");
		smsLocation("tb-1", "08:00", null, null, null);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		TestServer.waitFor(() -> MsgLocationLoader.getInstance(mContext).getLoadingStatus("tb-1") == NetLoader.EnumLoadingStatus.LoadSuccess);

		// she answers while I am away from the list; then I come back to it and open her details
		main.pause();
		try( InputStream in = new URL(System.getProperty("app.server") + "/stub/smsLocationAnswer?id=tb-108:00&lat=31.2&lng=121.4&address="
				+ URLEncoder.encode("豫园", "UTF-8")).openStream() )
		{
			in.readAllBytes();
		}
		main.resume();
		TestServer.waitFor(() -> MsgLocationLoader.getInstance(mContext).get("tb-1").get(0).mLatLng != null);
		ListView list = start(UserDetailsActivity.class, "tb-1").findViewById(App.id("user_details_list_locations"));
		assertEquals("豫园", text(list.getAdapter().getView(0, null, list), "location_text_address"));
	}
}
