package com.lf.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lf.app.App;
import com.lf.entry.helper.Banner;
import com.lf.entry.helper.EntryItemView;
import com.lf.view.tools.activity.WebActivity;
import com.zw.zuji.TestServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class EntryManagerTest {
  @BeforeClass
  public static void server() {
    // the app's own start (MyApplication) reaches the stub server
    TestServer.start();
  }

  private Context mContext;

  @Before
  public void setUp() throws Exception {
    mContext = RuntimeEnvironment.getApplication();
    App.mContext = mContext;
    EntryTests.reset();
  }

  @After
  public void tearDown() {
    TestServer.settle();
    EntryManager.getInstance(mContext).release();
  }

  @Test
  public void filteredEntryIsHiddenAndShownAgainWhenItsFilterChanges() throws Exception {
    AppServer server = TestServer.start();
    Activity activity = Robolectric.setupActivity(Activity.class);
    Banner banner = new Banner(activity);
    banner.setTag("test");
    activity.setContentView(banner);
    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
    // the rule's time a few seconds ahead: hidden at load, shown once the time has passed
    long from = System.currentTimeMillis() + 8000;
    Map<String, Object> entry = AppServer.map("id", "t1", "place", "test", "text", "from soon", "goto", "web",
        "uri", "http://www.locshare.example/", "filters", AppServer.map("everydayFrom", format.format(new Date(from))));
    server.mEntries.add(entry);
    try {
      EntryManager manager = EntryManager.getInstance(mContext);
      manager.init();
      TestServer.waitFor(() -> !manager.get("banner").isEmpty());
      assertEquals(0, banner.getViewsCount());

      // the time comes: at the next minute tick the entry is shown
      Thread.sleep(Math.max(0, from - System.currentTimeMillis() + 1000));
      mContext.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
      TestServer.waitFor(() -> banner.getViewsCount() == 1);
      TextView text = (TextView) banner.getChildAt(0).findViewById(App.id("entry_item_text"));
      assertEquals("from soon", text.getText().toString());
    } finally {
      server.mEntries.remove(entry);
    }
  }

  private EntryItemView item(Activity activity, String json) throws Exception {
    EntryItemView view = (EntryItemView) LayoutInflater.from(activity).inflate(App.layout("entry_item"), null);
    view.setEntry(new Entry(new JSONObject(json)), App.id("entry_item_image"), App.id("entry_item_text"));
    return view;
  }

  @Test
  public void tapOnAnEntryDoesItsActionAndIsCounted() throws Exception {
    Activity activity = Robolectric.setupActivity(Activity.class);

    EntryItemView web = item(activity, "{\"id\":\"w\",\"text\":\"帮助\",\"goto\":\"web\",\"uri\":\"http://cdn.locshare.example/help/index.htm\"}");
    assertEquals("帮助", ((TextView) web.findViewById(App.id("entry_item_text"))).getText().toString());
    web.performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("http://cdn.locshare.example/help/index.htm", started.getStringExtra("showUri"));
    assertTrue(EntryStatistics.getInstance(mContext).getEventTime(new Entry(new JSONObject("{\"id\":\"w\"}")), EntryStatistics.EVENT_CLICK) > 0);

    item(activity, "{\"id\":\"a\",\"goto\":\"activity\",\"uri\":\"com.lf.view.tools.activity.NotificationAcitivity\"}").performClick();
    assertEquals("com.lf.view.tools.activity.NotificationAcitivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    final String[] data = new String[1];
    activity.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        data[0] = intent.getStringExtra("data");
      }
    }, new IntentFilter("com.lf.TestAction"));
    item(activity, "{\"id\":\"b\",\"goto\":\"broadcast\",\"uri\":\"com.lf.TestAction\",\"data\":\"d1\"}").performClick();
    TestServer.waitFor(() -> "d1".equals(data[0]));
  }
}
