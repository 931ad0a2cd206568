package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.main.MainActivity;
import com.lf.app.App;
import com.lf.controler.tools.download.DownloadTask;
import com.lf.controler.tools.download.helper.LoadParam;
import com.lf.view.tools.activity.FileUpLoadActivity;
import com.zw.zuji.TestServer;
import com.zw.zuji.miss.MissInfo;
import com.zw.zuji.miss.MissInfoDelete;
import com.zw.zuji.user.UserManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LostPeopleTest
{
	@BeforeClass
	public static void server()
	{
		// the app's own start (MyApplication) reaches the stub server
		TestServer.start();
	}

	private AppServer mServer;
	private Context mContext;
	private String mUserId;

	@Before
	public void setUp()
	{
		mServer = TestServer.start();
		mContext = RuntimeEnvironment.getApplication();
		mUserId = TestServer.login().getId();
	}

	private static String text(View root, String id)
	{
		return ((TextView) root.findViewById(App.id(id))).getText().toString();
	}

	private static String text(Activity a, String id)
	{
		return text(a.getWindow().getDecorView(), id);
	}

	private static void type(Activity a, String id, String value)
	{
		((TextView) a.findViewById(App.id(id))).setText(value);
	}

	private static void pickDate(Activity a, String id, int year, int month, int day)
	{
		a.findViewById(App.id(id)).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** AddLostActivity filled in as a user does (dates picked 2012-5-6 and 2024-1-2), not yet published */
	private static AddLostActivity fill(String name, boolean woman, String detail, String address, String phone, String qq)
	{
		AddLostActivity a = Robolectric.buildActivity(AddLostActivity.class).setup().get();
		type(a, "add_lost_edit_name", name);
		if( woman ) { a.findViewById(App.id("add_lost_radio_women")).performClick(); }
		pickDate(a, "add_lost_edit_born", 2012, 4, 6);
		pickDate(a, "add_lost_edit_time", 2024, 0, 2);
		type(a, "add_lost_edit_detail", detail);
		type(a, "add_lost_edit_address", address);
		type(a, "add_lost_edit_phone", phone);
		type(a, "add_lost_edit_qq", qq);
		return a;
	}

	/** a notice published from another phone, straight to the server */
	private static void post(String userId, String name) throws Exception
	{
		DownloadTask add = new DownloadTask();
		add.mUrl = "http://www.app-server.example/track/tracingAdd.json";
		add.requestMethod = "POST";
		add.addPostParams("user_id", userId);
		add.addPostParams("name", name);
		add.addPostParams("sex", "0");
		add.download();
	}

	private static void publish(AddLostActivity a)
	{
		a.findViewById(App.id("add_lost_button_publish")).performClick();
		TestServer.waitFor(a::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
	}

	private static LostPeopleFragment list(Activity a)
	{
		LostPeopleFragment f = (LostPeopleFragment) a.getFragmentManager().findFragmentById(App.id("lost_people_layout_lost_people"));
		TestServer.waitFor(() -> !f.getSwipeRefreshLayout().isRefreshing() && f.getListView().getChildCount() > 0);
		return f;
	}

	private static List<String> names(LostPeopleFragment f)
	{
		List<String> names = new ArrayList<>();
		for( int i = 0; i < f.getAdapter().getCount(); i++ ) { names.add(f.getAdapter().getItem(i).getName()); }
		return names;
	}

	/** the text of the view under the list (loaded / failed), null when there is none */
	private static String footer(LostPeopleFragment f)
	{
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) f.getListView().getAdapter();
		if( adapter.getFootersCount() == 0 ) { return null; }
		return ((TextView) adapter.getView(adapter.getCount() - 1, null, f.getListView())).getText().toString();
	}

	private static LostPeopleActivity lostPeople(String userId)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LostPeopleActivity.class);
		if( userId != null ) { intent.putExtra("user_id", userId); }
		intent.putExtra("title", "我的走失信息");
		return Robolectric.buildActivity(LostPeopleActivity.class, intent).setup().get();
	}

	/** taps row `position` of the list and opens the detail screen it starts */
	private static MissDetailActivity openDetail(Activity host, LostPeopleFragment f, int position)
	{
		ListView list = f.getListView();
		list.performItemClick(list.getChildAt(position), position, position);
		Intent started = shadowOf(host).getNextStartedActivity();
		return Robolectric.buildActivity(MissDetailActivity.class, started).setup().get();
	}

	@After
	public void tearDown()
	{
		TestServer.settle();
	}

	@Test
	public void publishedNoticesAreListedNewestFirstAndTheNextPageLoads() throws Exception
	{
		for( int i = 1; i <= 10; i++ ) { post(mUserId, "走失者" + i); }

		// the first with a picture: AddLostActivity opens FileUpLoadActivity, which uploads it and returns its url
		AddLostActivity first = fill("张小明", false, "穿红色外套", "人民公园", "13800000002", "12345");
		first.findViewById(App.id("add_lost_image_icon")).performClick();
		Intent upload = shadowOf(first).getNextStartedActivityForResult().intent;
		assertEquals(FileUpLoadActivity.class.getName(), upload.getComponent().getClassName());
		FileUpLoadActivity uploader = Robolectric.buildActivity(FileUpLoadActivity.class, upload).setup().get();
		Intent pick = shadowOf(uploader).getNextStartedActivityForResult().intent;
		Uri picked = Uri.parse("content://media/external/images/media/7");
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		shadowOf(uploader.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
		shadowOf(uploader).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		TestServer.waitFor(uploader::isFinishing);
		shadowOf(first).receiveResult(upload, shadowOf(uploader).getResultCode(), shadowOf(uploader).getResultIntent());
		publish(first);
		publish(fill("李小花", true, "", "", "", ""));

		LostPeopleActivity activity = lostPeople(null);
		LostPeopleFragment f = list(activity);
		ListView list = f.getListView();
		View newest = list.getChildAt(0), second = list.getChildAt(1);
		assertEquals("李小花", text(newest, "layout_text_name"));
		assertEquals("女", text(newest, "layout_text_sex"));
		assertEquals("张小明", text(second, "layout_text_name"));
		assertEquals("男", text(second, "layout_text_sex"));
		assertEquals("出生日期：2012-5-6", text(second, "layout_text_born"));
		assertEquals("走失时间：2024-1-2", text(second, "layout_text_time"));
		assertEquals("穿红色外套", text(second, "layout_text_msg"));
		assertEquals(UserManager.getInstance(mContext).getUser().getName(), text(second, "miss_text_nick"));
		String image = (String) mServer.mNotices.get(mServer.mNotices.size() - 2).get("image");
		assertTrue(image, image.contains("/track/picture.jpg?id="));
		ImageView picture = second.findViewById(App.id("layout_image"));
		TestServer.waitFor(() -> picture.getDrawable() != null);

		// reaching the end loads the next page
		list.setSelection(f.getAdapter().getCount() - 1);
		int expected = Math.min(mServer.mNotices.size(), 20);
		TestServer.waitFor(() -> f.getAdapter().getCount() == expected);
		assertEquals(mServer.mNotices.get(mServer.mNotices.size() - 11).get("name"), f.getAdapter().getItem(10).getName());
	}

	@Test
	public void searchFindsANoticeByAWordOfItsDetailsAndNothingForAnUnknownWord()
	{
		publish(fill("王小军", false, "背着蓝色书包，戴眼镜", "", "", ""));
		SearchLostActivity search = Robolectric.buildActivity(SearchLostActivity.class).setup().get();
		LostPeopleFragment f = list(search);

		type(search, "lost_people_edit_search", "蓝色书包");
		search.findViewById(App.id("lost_people_button_search")).performClick();
		TestServer.waitFor(() -> !f.getSwipeRefreshLayout().isRefreshing() && f.getListView().getChildCount() == 2);
		assertEquals(1, f.getAdapter().getCount());
		assertEquals("王小军", text(f.getListView().getChildAt(0), "layout_text_name"));
		assertEquals(View.VISIBLE, f.getView().getVisibility());

		type(search, "lost_people_edit_search", "火星来客");
		search.findViewById(App.id("lost_people_button_search")).performClick();
		TestServer.waitFor(() -> !f.getSwipeRefreshLayout().isRefreshing() && f.getAdapter().getCount() == 0);
		assertEquals("已全部加载", footer(f));
	}

	@Test
	public void aSearchGivenBeforeTheListIsShownLoadsAndTheListLoadsAgainBackFromTheBackStack()
	{
		publish(fill("郑小东", false, "骑一辆绿色自行车", "", "", ""));
		LostPeopleFragment f = new LostPeopleFragment();
		LoadParam param = new LoadParam();
		param.addParams("word", "绿色自行车");
		f.goToLoad(param);
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
		TestServer.waitFor(() -> !f.getSwipeRefreshLayout().isRefreshing() && f.getAdapter().getCount() == 1);

		// another notice is published while the list is on the back stack, its view gone
		host.getFragmentManager().beginTransaction().replace(android.R.id.content, new android.app.Fragment()).addToBackStack(null).commit();
		host.getFragmentManager().executePendingTransactions();
		publish(fill("郑小西", false, "也骑绿色自行车", "", "", ""));
		host.getFragmentManager().popBackStackImmediate();
		TestServer.waitFor(() -> !f.getSwipeRefreshLayout().isRefreshing() && f.getAdapter().getCount() == 2);
		assertEquals(List.of("郑小西", "郑小东"), names(f));
	}

	@Test
	public void theDetailShowsEveryFieldHidesEmptyOnesAndThePublisherDeletes()
	{
		publish(fill("赵大宝", false, "左手有胎记", "火车站", "13800000003", "54321"));
		publish(fill("赵小宝", true, "", "", "", ""));
		LostPeopleActivity activity = lostPeople(mUserId);
		assertEquals("我的走失信息", text(activity, "titlebar_text_title"));
		LostPeopleFragment f = list(activity);

		MissDetailActivity bare = openDetail(activity, f, 0);
		assertEquals("赵小宝", text(bare, "detail_edit_name"));
		assertEquals("女", text(bare, "detail_text_sex"));
		for( String layout : new String[] { "detail_layout_detail", "detail_layout_address", "detail_layout_phone", "detail_layout_qq" } )
		{
			assertEquals(layout, View.GONE, bare.findViewById(App.id(layout)).getVisibility());
		}

		MissDetailActivity full = openDetail(activity, f, 1);
		assertEquals("赵大宝", text(full, "detail_edit_name"));
		assertEquals("男", text(full, "detail_text_sex"));
		assertEquals("2012-5-6", text(full, "detail_edit_born"));
		assertEquals("2024-1-2", text(full, "detail_edit_time"));
		assertEquals("详细信息：左手有胎记", text(full, "detail_edit_detail"));
		assertEquals("走失地点：火车站", text(full, "detail_edit_address"));
		assertEquals("13800000003", text(full, "detail_edit_phone"));
		assertEquals("54321", text(full, "detail_edit_qq"));
		View delete = full.findViewById(App.id("titlebar_btn_right"));
		assertEquals(View.VISIBLE, delete.getVisibility());

		delete.performClick();
		TestServer.waitFor(full::isFinishing);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		TestServer.waitFor(() -> !names(f).contains("赵大宝"));
		assertEquals("赵小宝", names(f).get(0));
		for( Map<String, Object> notice : mServer.mNotices ) { assertFalse("赵大宝".equals(notice.get("name"))); }
	}

	@Test
	public void anotherUsersNoticeHasNoDeleteButtonAndTheServerRefusesToDeleteIt() throws Exception
	{
		DownloadTask login = new DownloadTask();
		login.mUrl = "http://www.app-server.example/track/loginByImei.json";
		login.addParams("imei", "another-phone");
		String other = new JSONObject(new String(login.download(), "UTF-8")).getJSONObject("data").getString("user_id");
		post(other, "孙小圣");

		LostPeopleActivity activity = lostPeople(other);
		LostPeopleFragment f = list(activity);
		MissInfo theirs = f.getAdapter().getItem(0);
		assertEquals("孙小圣", theirs.getName());
		MissDetailActivity detail = openDetail(activity, f, 0);
		assertEquals(View.GONE, detail.findViewById(App.id("titlebar_btn_right")).getVisibility());

		List<Intent> got = TestServer.record(MissInfoDelete.getInstance(mContext).getAction());
		MissInfoDelete.getInstance(mContext).delete(mUserId, theirs.getId());
		TestServer.waitFor(() -> got.size() == 1);
		assertFalse(got.get(0).getBooleanExtra("baseloader_status", true));
		assertEquals("只能删除自己发布的信息", got.get(0).getStringExtra("message"));
		assertEquals("孙小圣", mServer.mNotices.get(mServer.mNotices.size() - 1).get("name"));
	}

	@Test
	public void aFailedLoadShowsTheFailedViewAndAPullLoadsAgain() throws Exception
	{
		publish(fill("周小北", false, "", "", "", ""));
		int closedPort;
		try( ServerSocket socket = new ServerSocket(0) ) { closedPort = socket.getLocalPort(); }
		System.setProperty("app.server", "http://127.0.0.1:" + closedPort);
		LostPeopleActivity activity;
		LostPeopleFragment f;
		try
		{
			activity = lostPeople(mUserId);
			f = list(activity);
			assertEquals("加载失败，下拉重试", footer(f));
		}
		finally { TestServer.start(); }

		f.onRefresh();
		TestServer.waitFor(() -> f.getAdapter().getCount() > 0 && "周小北".equals(f.getAdapter().getItem(0).getName()));
		assertFalse("加载失败，下拉重试".equals(footer(f)));
	}

	@Test
	public void withTwoColumnsARowHoldsTwoNoticesAndATapOpensTheOneTapped()
	{
		publish(fill("吴一", false, "", "", "", ""));
		publish(fill("吴二", false, "", "", "", ""));
		MainActivity.mColumnCount = 2;
		try
		{
			LostPeopleActivity activity = lostPeople(mUserId);
			LostPeopleFragment f = list(activity);
			ViewGroup row = (ViewGroup) f.getListView().getChildAt(0);
			assertEquals("吴二", text(row.getChildAt(0), "layout_text_name"));
			assertEquals("吴一", text(row.getChildAt(1), "layout_text_name"));
			row.getChildAt(1).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertTrue(started.getStringExtra("lost_people").contains("吴一"));
		}
		finally { MainActivity.mColumnCount = 1; }
	}
}
