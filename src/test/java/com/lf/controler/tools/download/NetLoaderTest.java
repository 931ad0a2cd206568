package com.lf.controler.tools.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.lf.controler.tools.download.helper.LoadParam;
import com.lf.controler.tools.download.helper.NetLoader;
import com.lf.switcher.Switcher;
import com.zw.zuji.TestServer;
import com.zw.zuji.miss.MissInfoLoader;
import com.zw.zuji.news.NewsLoader;
import com.zw.zuji.relation.DeleteTrackedLoader;

import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetLoaderTest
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

	@After
	public void tearDown()
	{
		TestServer.start();
		TestServer.settle();
	}

	@Test
	public void missingMustParamStopsTheRequest()
	{
		DeleteTrackedLoader loader = new DeleteTrackedLoader(mContext);
		List<Intent> got = TestServer.record(loader.getAction());
		HashMap<String, String> post = new HashMap<>();
		post.put("tracker_id", "10001");
		loader.loadWithParams(null, post);
		TestServer.waitFor(() -> got.size() == 1);
		assertFalse(got.get(0).getBooleanExtra("baseloader_status", true));
		assertEquals(NetLoader.EnumLoadingStatus.LoadFail, loader.getLoadingStaus());
	}

	@Test
	public void refreshTimeKeepsResultAndUnreachableServerFails()
	{
		Switcher switcher = new Switcher(mContext);
		List<Intent> got = TestServer.record(switcher.getAction());
		switcher.load();
		TestServer.waitFor(() -> got.size() == 1);
		assertTrue(got.get(0).getBooleanExtra("baseloader_status", false));
		assertTrue(switcher.getSwitcher());

		// nothing listens on port 9 of this machine: within the refresh time the kept result answers
		System.setProperty("app.server", "http://127.0.0.1:9");
		switcher.load();
		TestServer.waitFor(() -> got.size() == 2);
		assertTrue(got.get(1).getBooleanExtra("baseloader_status", false));

		// a refresh goes to the server, which can't be reached
		switcher.refresh(new HashMap<String, String>());
		TestServer.waitFor(() -> got.size() == 3);
		assertFalse(got.get(2).getBooleanExtra("baseloader_status", true));
		assertFalse(got.get(2).getStringExtra("message").isEmpty());
		assertEquals(NetLoader.EnumLoadingStatus.LoadFail, switcher.getLoadingStaus());
	}

	@Test
	public void newsLoadsPageByPage()
	{
		NewsLoader loader = NewsLoader.getInstance(mContext);
		List<Intent> got = TestServer.record(loader.getAction());
		loader.refreshResource();
		TestServer.waitFor(() -> got.size() == 1);
		assertEquals(10, loader.get().size());
		assertFalse(loader.isLoadOver());
		loader.loadResource();
		TestServer.waitFor(() -> got.size() == 2);
		assertEquals(15, loader.get().size());
		assertEquals("新闻11", loader.get().get(10).getTitle());
		assertTrue(loader.isLoadOver());
	}

	@Test
	public void aKeptResultAnswersOnlyTheSameParameters()
	{
		Switcher switcher = new Switcher(mContext);
		List<Intent> got = TestServer.record(switcher.getAction());
		switcher.load();
		TestServer.waitFor(() -> got.size() == 1);

		// within the refresh time other parameters still go to the server, which can't be reached
		System.setProperty("app.server", "http://127.0.0.1:9");
		HashMap<String, String> other = new HashMap<>();
		other.put("channel", "other");
		switcher.loadWithParams(other);
		TestServer.waitFor(() -> got.size() == 2);
		assertFalse(got.get(1).getBooleanExtra("baseloader_status", true));
	}

	@Test
	public void aPageReleasedWhileLoadingLoadsAgain()
	{
		MissInfoLoader loader = MissInfoLoader.getInstance(mContext);
		List<Intent> got = TestServer.record(loader.getAction());
		LoadParam param = new LoadParam();
		param.addParams("word", "released");
		loader.refreshResource(param);
		loader.release();
		loader.loadResource(param);
		TestServer.waitFor(() -> got.size() == 1);
		assertEquals(NetLoader.EnumLoadingStatus.LoadSuccess, loader.getLoadingStatus(param));
	}
}
