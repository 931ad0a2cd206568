package com.zw.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lf.app.App;
import com.lf.controler.tools.location.Location2;
import com.zw.zuji.TestServer;
import com.zw.zuji.location.LocationLoader;
import com.zw.zuji.location.LocationUpLoader;
import com.zw.zuji.location.MsgLocation;
import com.zw.zuji.location.MyLocation;
import com.zw.zuji.relation.Tracked;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LocationAdaptersTest
{
	@BeforeClass
	public static void server()
	{
		// the app's own start (MyApplication) reaches the stub server
		TestServer.start();
	}

	private AppServer mServer;
	private Context mContext;

	@Before
	public void setUp()
	{
		mServer = TestServer.start();
		mContext = RuntimeEnvironment.getApplication();
	}

	private static Tracked tracked(String name, String userId)
	{
		Tracked t = new Tracked();
		t.setName(name);
		t.setUserId(userId);
		t.setSendId("send-" + userId);
		return t;
	}

	private static String text(View row, String id)
	{
		return ((TextView) row.findViewById(App.id(id))).getText().toString();
	}

	@After
	public void tearDown()
	{
		TestServer.settle();
	}

	@Test
	public void trackedRowsShowDistanceAndLatestPlace()
	{
		synchronized( mServer )
		{
			mServer.mLocations.add(AppServer.map("id", "n1", "user_id", "row-near", "lat", "31.2", "lng", "121.401",
					"address", "人民广场", "time", "2024-05-01 10:00:00"));
			mServer.mLocations.add(AppServer.map("id", "f1", "user_id", "row-far", "lat", "31.21", "lng", "121.4",
					"address", "静安寺", "time", "2024-05-01 10:00:00"));
		}
		LocationLoader loader = LocationLoader.getInstance(mContext);
		List<Intent> loaded = TestServer.record(loader.getAction());
		loader.loadLocations("row-near");
		loader.loadLocations("row-far");
		TestServer.waitFor(() -> loaded.size() >= 2);

		// my own position, as Location2 reports it
		LocationUpLoader.getInstance(mContext).init();
		android.location.Location fix = new android.location.Location("gps");
		fix.setLatitude(31.2);
		fix.setLongitude(121.4);
		Location2.getInstance(App.mContext).onLocationChanged(fix);
		TestServer.waitFor(() -> LocationUpLoader.getInstance(mContext).getCurLatLng() != null
				&& LocationUpLoader.getInstance(mContext).getCurLatLng().longitude == 121.4);

		TrackedAdapter adapter = new TrackedAdapter(mContext, new ArrayList<>(Arrays.asList(
				tracked("小明", "row-near"), tracked("小红", "row-far"), tracked("小刚", "row-none"))));
		assertEquals(4, adapter.getCount());
		View near = adapter.getView(0, null, null);
		assertEquals("小明", text(near, "tracked_users_text_name"));
		assertEquals("距离95.0米", text(near, "tracked_users_text_distance"));
		assertEquals("最新位置：人民广场", text(near, "tracked_users_text_location"));
		View far = adapter.getView(1, null, null);
		assertEquals("距离1.11公里", text(far, "tracked_users_text_distance"));
		assertEquals("最新位置：静安寺", text(far, "tracked_users_text_location"));
		// a row reused for one with no known place keeps no distance of the one before
		View none = adapter.getView(2, near, null);
		assertEquals("暂无位置信息", text(none, "tracked_users_text_location"));
		assertEquals("", text(none, "tracked_users_text_distance"));
		// the last row is the entry for adding one
		assertEquals(0, adapter.getItemViewType(3));
		assertNotNull(adapter.getView(3, null, null));
	}

	private static MyLocation stay(MyLocation l, Date from, Date to, String address)
	{
		l.mTime = from;
		l.mEndTime = to;
		l.mAddress = address;
		return l;
	}

	private static Date daysAgo(int days, int hour)
	{
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -days);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		return c.getTime();
	}

	@Test
	public void periodRowsShowNowDaysAndRequestStates()
	{
		Calendar midnight = Calendar.getInstance();
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 1);
		MsgLocation waiting = new MsgLocation();
		waiting.mStatus = 1;
		MsgLocation refused = new MsgLocation();
		refused.mStatusPrecise = 1;
		Date now = new Date();
		List<MyLocation> list = Arrays.asList(stay(new MyLocation(), now, now, "家"),
				stay(waiting, midnight.getTime(), midnight.getTime(), null),
				stay(refused, daysAgo(1, 13), daysAgo(1, 13), null),
				stay(new MyLocation(), daysAgo(3, 10), daysAgo(2, 9), "公司"));
		PeriodLocationAdapter adapter = new PeriodLocationAdapter(mContext, list);

		View first = adapter.getView(0, null, null);
		assertEquals("现在", text(first, "location_text_time"));
		assertEquals("家", text(first, "location_text_address"));
		assertEquals(View.GONE, first.findViewById(App.id("location_text_date_start")).getVisibility());
		View second = adapter.getView(1, null, null);
		assertEquals("等待对方回复…", text(second, "location_text_address"));
		assertEquals(View.GONE, second.findViewById(App.id("location_text_date")).getVisibility());
		View third = adapter.getView(2, null, null);
		assertEquals("对方未开启定位权限", text(third, "location_text_address"));
		assertEquals("昨天", text(third, "location_text_date"));
		assertEquals("13:00", text(third, "location_text_time"));
		View last = adapter.getView(3, null, null);
		String[] days = { String.format("%tF", daysAgo(2, 9)), String.format("%tF", daysAgo(3, 10)) };
		assertEquals(days[0], text(last, "location_text_date"));
		assertEquals(days[1], text(last, "location_text_date_start"));
		assertEquals(View.VISIBLE, last.findViewById(App.id("location_point_start_1")).getVisibility());
	}

	@Test
	public void markerShowsTimeAndAddress()
	{
		View view = LayoutInflater.from(mContext).inflate(App.layout("fp_layout_marker"), null);
		MyLocation location = stay(new MyLocation(), daysAgo(0, 8), daysAgo(0, 9), "火车站");
		Bitmap marker = MarkerView.getMarker(mContext, view, location);
		assertEquals("火车站", text(view, "marker_text_location"));
		assertTrue(text(view, "marker_text_time").endsWith("09:00"));
		assertEquals(view.getMeasuredWidth(), marker.getWidth());
		assertTrue(marker.getHeight() > 0);
	}
}
