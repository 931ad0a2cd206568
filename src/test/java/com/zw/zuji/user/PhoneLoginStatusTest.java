package com.zw.zuji.user;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.lf.controler.tools.download.helper.NetLoader;
import com.zw.zuji.TestServer;

import java.net.ServerSocket;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** the app starts while its server can't be reached, so the login by device id fails; then the user logs in by phone */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginStatusTest
{
	@BeforeClass
	public static void noServer() throws Exception
	{
		try( ServerSocket socket = new ServerSocket(0) ) { System.setProperty("app.server", "http://127.0.0.1:" + socket.getLocalPort()); }
	}

	@Test
	public void aPhoneLoginCountsAsLoggedIn()
	{
		Context context = RuntimeEnvironment.getApplication();
		UserManager manager = UserManager.getInstance(context);
		TestServer.waitFor(() -> manager.getLoginStatus() == NetLoader.EnumLoadingStatus.LoadFail);

		AppServer server = TestServer.start();
		List<Intent> got = TestServer.record(UserManager.LOGIN_ACTION);
		manager.verfy("13800000041", "");
		TestServer.waitFor(() -> got.size() == 1);
		manager.verfy("13800000041", ((String) server.mOutbox.get(0).get("text")).replaceAll("\\D", ""));
		TestServer.waitFor(() -> got.size() == 2);
		assertEquals("13800000041", manager.getUser().getPhoneNum());
		assertEquals(NetLoader.EnumLoadingStatus.LoadSuccess, manager.getLoginStatus());
	}
}
