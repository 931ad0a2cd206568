package com.zw.zuji.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.lf.tools.comm.MsgBean;
import com.zw.zuji.MyMsgHandler;
import com.zw.zuji.TestServer;
import com.zw.zuji.user.LoginByIMEILoader;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RelationManagerTest
{
	@BeforeClass
	public static void server()
	{
		// the app's own start (MyApplication) reaches the stub server
		TestServer.start();
	}

	private Context mContext;

	@Before
	public void setUp()
	{
		TestServer.start();
		mContext = RuntimeEnvironment.getApplication();
	}

	/** logs in as the user of that device; returns the user (UserManager's, changed by the next login) */
	static User loginAs(Context context, String deviceId)
	{
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
		List<Intent> got = TestServer.record(UserManager.LOGIN_ACTION);
		new LoginByIMEILoader(context).login();
		TestServer.waitFor(() -> got.size() > 0);
		assertTrue(got.get(0).getBooleanExtra("baseloader_status", false));
		return UserManager.getInstance(context).getUser();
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
	public void addBindRenameDelete()
	{
		String trackedCode = loginAs(mContext, "relation-tracked").getCode();
		String trackedId = UserManager.getInstance(mContext).getUser().getId();
		loginAs(mContext, "relation-tracker");
		RelationManager manager = RelationManager.getInstance(mContext);
		List<Intent> added = TestServer.record(manager.addTrackedAction());
		List<Intent> built = TestServer.record(manager.buildRelationAction());
		List<Intent> listed = TestServer.record(manager.loadTrackedsAction());

		// by phone and nick: the list is loaded again and holds it, with no user behind it yet
		manager.addTracked("13900000001", "妈妈", false);
		assertTrue(next(added, 1).getBooleanExtra("baseloader_status", false));
		assertTrue(next(listed, 1).getBooleanExtra("baseloader_status", false));
		assertEquals(1, manager.get().size());
		Tracked tracked = manager.get().get(0);
		assertEquals("妈妈", tracked.getName());
		assertEquals("13900000001", tracked.getPhoneNum());
		assertEquals("", tracked.getUserId());
		String bySendId = tracked.getBySendId();

		// a code no user has is refused
		manager.buildRelation(bySendId, "NOSUCHCD", true);
		Intent refused = next(built, 1);
		assertFalse(refused.getBooleanExtra("baseloader_status", true));
		assertTrue(refused.getStringExtra("message").contains("识别码不存在"));

		// the tracked person's code binds that user to the relation
		manager.buildRelation(bySendId, trackedCode, true);
		assertTrue(next(built, 2).getBooleanExtra("baseloader_status", false));
		next(listed, 2);
		assertEquals(1, manager.get().size());
		assertEquals(trackedId, manager.getTracked(bySendId).getUserId());
		assertEquals(bySendId, manager.getTrackedByUserId(trackedId).getBySendId());

		manager.updateTrackedNick(trackedId, "老妈");
		next(listed, 3);
		assertEquals("老妈", manager.getTracked(bySendId).getName());

		DeleteTrackedLoader deleter = new DeleteTrackedLoader(mContext);
		List<Intent> deleted = TestServer.record(deleter.getAction());
		deleter.delete(bySendId);
		assertTrue(next(deleted, 1).getBooleanExtra("baseloader_status", false));
		next(listed, 4);
		assertNull(manager.getTracked(bySendId));
		assertTrue(manager.get().isEmpty());
	}

	@Test
	public void addTrackMessageIsBroadcast()
	{
		RelationManager manager = RelationManager.getInstance(mContext);
		List<Intent> got = TestServer.record(manager.addTrackedAction());
		MyMsgHandler.getInstance().handlerMsg(new MsgBean("add_track",
				"{\"tracker_id\":\"10001\",\"by_tracker_id\":\"10002\",\"status\":\"true\"}"));
		Intent intent = next(got, 1);
		assertTrue(intent.getBooleanExtra("baseloader_status", false));
		assertEquals("10001", intent.getStringExtra("tracker_id"));
		assertEquals("10002", intent.getStringExtra("by_tracker_id"));
		assertEquals("true", intent.getStringExtra("status"));
	}
}
