package com.lf.entry.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lf.app.App;
import com.lf.entry.helper.Banner;
import com.lf.entry.helper.EntryItemView;
import com.lf.entry.EntryTests;
import com.lf.view.tools.activity.BaseWelcomeActivity;
import com.zw.zuji.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** the entry library's demo app: its application starts the entries, the welcome screen leads to the banner */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DemoAppTest {
  // MyApplication.onCreate runs before each test: point it at the stub server and let it be App.mContext
  @BeforeClass
  public static void server() throws Exception {
    TestServer.start();
    App.mContext = null;
    EntryTests.reset();
  }

  @Test
  public void welcomeLeadsToTheBannerOfTheServersEntries() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
    WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseWelcomeActivity.SHOW_TIME));
    Intent next = shadowOf(welcome).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(welcome.isFinishing());

    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
    MainActivity main = controller.get();
    Banner banner = (Banner) main.findViewById(App.id("main_banner"));
    TestServer.waitFor(() -> banner.getViewsCount() >= 2);
    List<String> texts = new ArrayList<>();
    EntryItemView broadcast = null;
    for (int i = 0; i < banner.getViewsCount(); i++) {
      String text = ((TextView) banner.getChildAt(i).findViewById(App.id("entry_item_text"))).getText().toString();
      texts.add(text);
      if (text.equals("测试广播")) {
        broadcast = (EntryItemView) banner.getChildAt(i);
      }
    }
    assertTrue(texts.toString(), texts.contains("定位找人使用帮助"));
    // "我的通知" shows from the second launch on (launchFrom = 2)
    assertFalse(texts.toString(), texts.contains("我的通知"));

    broadcast.performClick();
    TextView result = (TextView) main.findViewById(App.id("main_text_test_broadcast"));
    TestServer.waitFor(() -> result.getText().toString().equals("action = com.lf.TestAction, data = hello entry"));
    controller.destroy();

    // opened again (its onDestroy released the entry manager): the banner shows the entries again
    Banner again = (Banner) Robolectric.buildActivity(MainActivity.class, next).setup().get().findViewById(App.id("main_banner"));
    TestServer.waitFor(() -> again.getViewsCount() >= 2);
  }
}
