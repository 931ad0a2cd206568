package com.lf.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;
import android.widget.TextView;

import com.lf.app.App;
import com.lf.entry.helper.Push;
import com.lf.view.tools.activity.NotificationAcitivity;
import com.zw.zuji.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
  @BeforeClass
  public static void server() {
    // the app's own start (MyApplication) reaches the stub server
    TestServer.start();
  }

  private Application mApp;

  @Before
  public void setUp() throws Exception {
    mApp = RuntimeEnvironment.getApplication();
    App.mContext = mApp;
    EntryTests.reset();
    TestServer.start();
  }

  @After
  public void tearDown() {
    EntryManager.getInstance(mApp).release();
  }

  @Test
  public void pushPostsANotificationThatTheNotificationScreenLists() throws Exception {
    EntryManager.getInstance(mApp).init();
    Push.getInstance(mApp).init("1");
    NotificationManager manager = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
    TestServer.waitFor(() -> shadowOf(manager).size() == 1);
    Notification notification = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("看看你关心的人现在在哪里", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

    // a tap on the notification opens its entry
    notification.contentIntent.send();
    TestServer.waitFor(() -> shadowOf(mApp).peekNextStartedActivity() != null);
    assertEquals("com.activity.main.MainActivity", shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());

    NotificationAcitivity activity = Robolectric.setupActivity(NotificationAcitivity.class);
    ListView list = (ListView) activity.findViewById(App.id("notification_list"));
    shadowOf(list).populateItems();
    assertEquals(1, list.getCount());
    TextView title = (TextView) list.getChildAt(0).findViewById(App.id("notification_title"));
    assertEquals("看看你关心的人现在在哪里", title.getText().toString());
    shadowOf(list).performItemClick(0);
    assertEquals("com.activity.main.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    // its rule (day = 1): shown today, the next fetch posts nothing
    manager.cancelAll();
    final boolean[] fetched = new boolean[1];
    Push.getInstance(mApp).init("1");
    mApp.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        fetched[0] = true;
      }
    }, new IntentFilter(EntryLoader.class.getName() + "/entry/pushGet.json"));
    TestServer.waitFor(() -> fetched[0]);
    assertEquals(0, shadowOf(manager).size());
    assertTrue(Push.getInstance(mApp).getShown().size() == 1);
  }
}
