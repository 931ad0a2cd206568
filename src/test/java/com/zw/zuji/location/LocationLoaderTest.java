package com.zw.zuji.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.lf.controler.tools.location.Location2;
import com.zw.zuji.TestServer;
import com.zw.zuji.relation.RelationManager;
import com.zw.zuji.user.LoginByIMEILoader;
import com.zw.zuji.user.UserManager;

import android.provider.Settings;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LocationLoaderTest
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

	private String loginAs(String deviceId)
	{
		Settings.Secure.putString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
		List<Intent> got = TestServer.record(UserManager.LOGIN_ACTION);
		new LoginByIMEILoader(mContext).login();
		TestServer.waitFor(() -> got.size() > 0);
		return UserManager.getInstance(mContext).getUser().getId();
	}

	private static Intent next(List<Intent> got, int count)
	{
		TestServer.waitFor(() -> got.size() >= count);
		return got.get(count - 1);
	}

	@After
	public void tearDown()
	{
		TestServer.settle();
	}

	@Test
	public void deviceFixIsUploadedAndSeenByTracker()
	{
		String trackedId = loginAs("location-tracked");
		// the app's start (MyApplication) has started Location2 and the uploader
		android.location.LocationManager system = (android.location.LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		LocationUpLoader upLoader = LocationUpLoader.getInstance(mContext);
		List<Intent> uploaded = TestServer.record(upLoader.getAction());
		List<Intent> located = TestServer.record(Location2.getInstance(mContext).getAction());

		android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.2304);
		fix.setLongitude(121.4737);
		fix.setTime(System.currentTimeMillis());
		shadowOf(system).simulateLocation(fix);
		assertTrue(next(uploaded, 1).getBooleanExtra("baseloader_status", false));
		assertEquals(31.2304, upLoader.getCurLatLng().latitude, 1e-9);
		// the fix is broadcast to this app alone
		assertEquals(mContext.getPackageName(), next(located, 1).getPackage());

		loginAs("location-tracker");
		LocationLoader loader = LocationLoader.getInstance(mContext);
		List<Intent> loaded = TestServer.record(loader.getAction());
		loader.loadLocations(trackedId);
		Intent intent = next(loaded, 1);
		assertTrue(intent.getBooleanExtra("baseloader_status", false));
		assertEquals(trackedId, intent.getStringExtra("by_tracker_id"));
		assertEquals(1, loader.get(trackedId).size());
		assertEquals(121.4737, loader.get(trackedId).get(0).mLatLng.longitude, 1e-9);
	}

	@Test
	public void nearPointsJoinIntoStays()
	{
		// a history of five points, oldest first: home, home (50 m on), office, office, home
		String[][] points = { { "31.2000", "121.4000", "10:00", "家" }, { "31.2004", "121.4000", "10:30", "家" },
				{ "31.2500", "121.4500", "11:00", "公司" }, { "31.2501", "121.4500", "11:20", "公司" },
				{ "31.2000", "121.4000", "12:00", "家" } };
		synchronized( mServer )
		{
			for( String[] p : points )
			{
				mServer.mLocations.add(AppServer.map("id", "stay" + p[2], "user_id", "stays", "lat", p[0], "lng", p[1],
						"address", p[3], "time", "2024-05-01 " + p[2] + ":00"));
			}
		}
		LocationLoader loader = LocationLoader.getInstance(mContext);
		List<Intent> loaded = TestServer.record(loader.getAction());
		loader.loadLocations("stays");
		next(loaded, 1);
		assertEquals(5, loader.get("stays").size());
		assertEquals("stay12:00", loader.get("stays").get(0).mId);

		ArrayList<MyLocation> stays = loader.getLocations("stays");
		assertEquals(3, stays.size());
		String[][] expected = { { "家", "12:00", "12:00" }, { "公司", "11:00", "11:20" }, { "家", "10:00", "10:30" } };
		for( int i = 0; i < 3; i++ )
		{
			assertEquals(expected[i][0], stays.get(i).getAddress());
			assertEquals(TimeFormatUtils.convertToDate("2024-05-01 " + expected[i][1]), stays.get(i).mTime);
			assertEquals(TimeFormatUtils.convertToDate("2024-05-01 " + expected[i][2]), stays.get(i).mEndTime);
		}
		assertTrue(loader.getLocations("nobody").isEmpty());
	}

	@Test
	public void smsRequestWaitsThenIsAnsweredOrRefused() throws Exception
	{
		loginAs("sms-tracker");
		RelationManager relations = RelationManager.getInstance(mContext);
		List<Intent> listed = TestServer.record(relations.loadTrackedsAction());
		relations.addTracked("13900000009", "爸爸", false);
		next(listed, 1);
		String bySendId = relations.get().get(0).getBySendId();

		LocationManager manager = LocationManager.getInstance(mContext);
		MsgLocationLoader loader = MsgLocationLoader.getInstance(mContext);
		List<Intent> sent = TestServer.record(manager.sendSmsAction());
		List<Intent> loaded = TestServer.record(loader.getAction());

		// the request goes to the SMS outbox and a waiting location appears
		manager.sendSms(bySendId, "13900000009", false);
		assertTrue(next(sent, 1).getBooleanExtra("baseloader_status", false));
		Map<String, Object> sms = mServer.mOutbox.get(mServer.mOutbox.size() - 1);
		assertEquals("13900000009", sms.get("phone"));
		assertEquals(bySendId, next(loaded, 1).getStringExtra("by_send_id"));
		MsgLocation waiting = loader.get(bySendId).get(0);
		assertEquals(1, waiting.mStatus);
		assertNull(waiting.mLatLng);

		// the phone answers with a point
		answer("id=" + waiting.mId + "&lat=30.5&lng=114.3&address=%E6%AD%A6%E6%B1%89");
		loader.loadLocations(bySendId);
		next(loaded, 2);
		MsgLocation answered = loader.get(bySendId).get(0);
		assertEquals(0, answered.mStatus);
		assertEquals(0, answered.mStatusPrecise);
		assertEquals(30.5, answered.mLatLng.latitude, 1e-9);
		assertEquals("武汉", answered.getAddress());

		// a second request is refused: the phone has no location permission
		manager.sendSms(bySendId, "13900000009", false);
		next(loaded, 3);
		assertEquals(2, loader.get(bySendId).size());
		MsgLocation second = loader.get(bySendId).get(0);
		answer("id=" + second.mId + "&refuse=1");
		loader.loadLocations(bySendId);
		next(loaded, 4);
		assertEquals(0, loader.get(bySendId).get(0).mStatus);
		assertEquals(1, loader.get(bySendId).get(0).mStatusPrecise);
		assertNull(loader.get(bySendId).get(0).mLatLng);
	}

	/** plays the tracked phone answering a location request */
	private static void answer(String query) throws Exception
	{
		try( InputStream in = new URL(System.getProperty("app.server") + "/stub/smsLocationAnswer?" + query).openStream() )
		{
			assertTrue(new String(in.readAllBytes(), "UTF-8").contains("\"ok\""));
		}
	}
}
