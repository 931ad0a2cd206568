package com.zw.zuji;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * Starts the stub server once on a free port, points the app at it (app.server), waits on the main looper, logs in.
 * Tests that need the app's own start (MyApplication) to reach the server call start() in a @BeforeClass.
 */
public class TestServer
{
	private static AppServer sServer;

	public static synchronized AppServer start()
	{
		if( sServer == null )
		{
			// the port that the build reserved for it (app.server), else a free one
			String server = System.getProperty("app.server", "");
			int port = server.matches(".*:\\d+") ? Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)) : 0;
			try { sServer = AppServer.start(port); } catch( Exception e ) { throw new RuntimeException(e); }
		}
		System.setProperty("app.server", "http://127.0.0.1:" + sServer.getPort());
		return sServer;
	}

	/** runs the main looper until the condition holds; fails after 20 seconds */
	public static void waitFor(BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + 20000;
		while( true )
		{
			shadowOf(Looper.getMainLooper()).idle();
			if( condition.getAsBoolean() ) { return; }
			if( System.currentTimeMillis() > end ) { throw new AssertionError("timed out waiting"); }
			try { Thread.sleep(20); } catch( InterruptedException e ) { throw new RuntimeException(e); }
		}
	}

	/** lets answers still on their way (the app's own start, a test's last loads) arrive within this test, not in the next one's set-up */
	public static void settle()
	{
		long end = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** the app logs in (by its device id) through UserManager; the logged-in user */
	public static User login()
	{
		Context context = RuntimeEnvironment.getApplication();
		UserManager.getInstance(context).login();
		waitFor(() -> UserManager.getInstance(context).getUser().getId() != null);
		return UserManager.getInstance(context).getUser();
	}

	/** the broadcasts of that action from now on */
	public static List<Intent> record(String action)
	{
		final List<Intent> got = new ArrayList<>();
		RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				got.add(intent);
			}
		}, new IntentFilter(action));
		return got;
	}
}
