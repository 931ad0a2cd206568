package com.zw.zuji.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.lf.controler.tools.download.helper.NetLoader;
import com.zw.zuji.TestServer;
import com.zw.zuji.right.RightsManager;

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
public class UserManagerTest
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

	private Intent last(List<Intent> got, int count)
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
	public void deviceLoginThenPhoneLogin()
	{
		// the app's start logs in by device id
		UserManager manager = UserManager.getInstance(mContext);
		TestServer.waitFor(() -> manager.getLoginStatus() == NetLoader.EnumLoadingStatus.LoadSuccess);
		List<Intent> got = TestServer.record(UserManager.LOGIN_ACTION);
		User user = manager.getUser();
		assertFalse(user.getId().isEmpty());
		assertEquals(8, user.getCode().length());

		// asking for a code: the server sends an SMS and answers that it did
		manager.verfy("13800000001", "");
		Intent sent = last(got, 1);
		assertFalse(sent.getBooleanExtra("baseloader_status", true));
		assertEquals("验证码已发送", sent.getStringExtra("message"));
		Map<String, Object> sms = mServer.mOutbox.get(mServer.mOutbox.size() - 1);
		assertEquals("13800000001", sms.get("phone"));
		String code = ((String) sms.get("text")).replaceAll("\\D", "");

		manager.verfy("13800000001", "0000".equals(code) ? "1111" : "0000");
		Intent wrong = last(got, 2);
		assertFalse(wrong.getBooleanExtra("baseloader_status", true));
		assertEquals("验证码错误", wrong.getStringExtra("message"));

		manager.verfy("13800000001", code);
		assertTrue(last(got, 3).getBooleanExtra("baseloader_status", false));
		assertEquals("13800000001", user.getPhoneNum());

		// the phone is kept: the next start logs in by it, with no new code sent
		int outbox = mServer.mOutbox.size();
		LoginByPhoneLoader next = new LoginByPhoneLoader(mContext);
		assertTrue(next.login());
		assertTrue(last(got, 4).getBooleanExtra("baseloader_status", false));
		assertEquals(outbox, mServer.mOutbox.size());

		manager.clearLoginPhoneFromLocal();
		assertFalse(new LoginByPhoneLoader(mContext).login());
	}

	@Test
	public void rightsStayRefusedAfterRefresh()
	{
		RightsManager rights = new RightsManager(mContext);
		List<Intent> got = TestServer.record(rights.getAction());
		rights.refreshRight("10001");
		assertTrue(last(got, 1).getBooleanExtra("baseloader_status", false));
		assertFalse(RightsManager.getRight(mContext, RightsManager.key_send_sms));
		assertFalse(RightsManager.getRight(mContext, RightsManager.key_send_wechat));
		assertFalse(RightsManager.getRight(mContext, RightsManager.key_share_plug));
	}
}
