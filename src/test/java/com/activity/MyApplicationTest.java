package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.easemob.chat.EMChat;
import com.lf.controler.tools.download.helper.NetLoader;
import com.lf.pay.PayConfigLoader;
import com.lf.switcher.Switcher;
import com.zw.zuji.Config;
import com.zw.zuji.TestServer;
import com.zw.zuji.location.LocationLoader;
import com.zw.zuji.right.RightsManager;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest
{
	@BeforeClass
	public static void server()
	{
		TestServer.start();
	}

	@Test
	public void bootAsNewUser()
	{
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof MyApplication);

		// logged in by device id, then into messaging with the user's id
		UserManager users = UserManager.getInstance(app);
		TestServer.waitFor(() -> users.getLoginStatus() == NetLoader.EnumLoadingStatus.LoadSuccess);
		User user = users.getUser();
		assertEquals(8, user.getCode().length());
		TestServer.waitFor(() -> user.getId().equals(EMChat.getInstance().getCurrentUser()));

		// the config and the pay config came from the server; rights stay refused
		TestServer.waitFor(() -> Config.mFeeForSms == 2.0 && PayConfigLoader.getInstance(app).getConfig() != null
				&& RightsManager.mRights.size() == 3);
		assertEquals(18, Config.mFeedBackTimeTo);
		assertFalse(Config.isFree(app));
		assertFalse(RightsManager.getRight(app, RightsManager.key_send_sms));

		// the keep-alive alarm repeats every 3 seconds
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		assertNotNull(alarms.peekNextScheduledAlarm());
		assertEquals(3000, alarms.peekNextScheduledAlarm().getIntervalMs());

		// a device position is uploaded, read back for this user, and loads the switcher
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9087);
		fix.setLongitude(116.3975);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		TestServer.waitFor(() -> Switcher.getInstance(app).getLoadingStaus() == NetLoader.EnumLoadingStatus.LoadSuccess);
		LocationLoader locations = LocationLoader.getInstance(app);
		TestServer.waitFor(() -> {
			if( locations.getLoadingStatus(user.getId()) != NetLoader.EnumLoadingStatus.Loading ) { locations.loadLocations(user.getId()); }
			return !locations.get(user.getId()).isEmpty();
		});
		assertEquals(116.3975, locations.get(user.getId()).get(0).mLatLng.longitude, 1e-9);
	}
}
