package com.activity.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.lf.app.App;
import com.lf.controler.tools.download.DownloadTask;
import com.lf.view.tools.DialogManager;
import com.lf.view.tools.activity.FileUpLoadActivity;
import com.zw.zuji.TestServer;
import com.zw.zuji.sns.SNSInfoDelete;
import com.zw.zuji.sns.SNSInfoUploader;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostsTest
{
	@BeforeClass
	public static void server()
	{
		// the app's own start (MyApplication) reaches the stub server
		TestServer.start();
	}

	private AppServer mServer;
	private Context mContext;
	private String mUserId;

	@Before
	public void setUp()
	{
		mServer = TestServer.start();
		mContext = RuntimeEnvironment.getApplication();
		mUserId = TestServer.login().getId();
	}

	private static String text(View view, String id)
	{
		return ((TextView) view.findViewById(App.id(id))).getText().toString();
	}

	private static JSONObject request(DownloadTask task) throws Exception
	{
		return new JSONObject(new String(task.download(), "UTF-8"));
	}

	/** another user, logged in from another device */
	private static String otherUser(String imei) throws Exception
	{
		DownloadTask task = new DownloadTask();
		task.mUrl = "http://www.footprint-api.example/track/loginByImei.json";
		task.addParams("imei", imei);
		return request(task).getJSONObject("data").getString("user_id");
	}

	/** a post sent the way PublishActivity sends it */
	private static void post(String userId, String info)
	{
		List<Intent> done = TestServer.record("sns_upload");
		HashMap<String, String> params = new HashMap<>();
		params.put("info", info);
		params.put("image", "");
		params.put("title", "分享");
		params.put("longitude", "121.497");
		params.put("latitude", "31.24");
		params.put("address", "外滩");
		params.put("user_id", userId);
		new SNSInfoUploader(App.mContext).loadWithParams(new HashMap<>(), params);
		TestServer.waitFor(() -> done.size() == 1);
		assertTrue(done.get(0).getStringExtra("message"), done.get(0).getBooleanExtra("baseloader_status", false));
	}

	private static ListView list(String userId, int count)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnsListActivity.class);
		if( userId != null ) { intent.putExtra("user_id", userId); }
		SnsListActivity activity = Robolectric.buildActivity(SnsListActivity.class, intent).setup().get();
		ListView list = activity.findViewById(App.id("sns_list_list"));
		TestServer.waitFor(() -> list.getAdapter().getCount() == count);
		return list;
	}

	private static View row(ListView list, int position)
	{
		return list.getAdapter().getView(position, null, list);
	}

	private static LocationPickerActivity clickMap(LocationPickerActivity picker, double lat, double lng)
	{
		MapView map = picker.findViewById(App.id("location_picker_map"));
		map.getMap().getOnMapClickListener().onMapClick(new LatLng(lat, lng));
		return picker;
	}

	@After
	public void tearDown()
	{
		TestServer.settle();
	}

	@Test
	public void publishRefusesWhatIsMissingThenPublishesAndTheListShowsIt() throws Exception
	{
		PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
		View button = publish.findViewById(App.id("publish_button_publish"));
		button.performClick();
		assertEquals(App.string("publish_no_content"), ShadowToast.getTextOfLatestToast());

		((EditText) publish.findViewById(App.id("publish_edit"))).setText("在天安门捡到一个钱包");
		button.performClick();
		assertEquals(App.string("publish_no_image"), ShadowToast.getTextOfLatestToast());

		// a picture: the grid's add cell opens FileUpLoadActivity, which returns the url the upload route gave
		GridView images = publish.findViewById(App.id("publish_grid_images"));
		assertEquals(1, images.getAdapter().getCount());
		images.performItemClick(images.getAdapter().getView(0, null, images), 0, 0);
		Intent upload = shadowOf(publish).getNextStartedActivityForResult().intent;
		assertEquals(FileUpLoadActivity.class.getName(), upload.getComponent().getClassName());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		DownloadTask task = new DownloadTask();
		task.mUrl = upload.getStringExtra("URL");
		task.requestMethod = "POST";
		task.addFile("file", "image.jpg", png.toByteArray());
		String url = request(task).getString("data");
		shadowOf(publish).receiveResult(upload, Activity.RESULT_OK, new Intent().putExtra("url", url));
		assertEquals(2, images.getAdapter().getCount());
		button.performClick();
		assertEquals(App.string("publish_no_tag"), ShadowToast.getTextOfLatestToast());

		GridView tags = publish.findViewById(App.id("publish_grid_tags"));
		tags.performItemClick(tags.getAdapter().getView(1, null, tags), 1, 1);
		button.performClick();
		assertEquals(App.string("publish_no_location"), ShadowToast.getTextOfLatestToast());

		// the place: picked from the POI list of LocationPickerActivity
		publish.findViewById(App.id("publish_layout_map")).performClick();
		Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
		LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, pick).setup().get();
		clickMap(picker, 39.9152, 116.4040);
		ListView pois = picker.findViewById(App.id("location_picker_list_address"));
		TestServer.waitFor(() -> pois.getAdapter().getCount() > 0);
		pois.performItemClick(row(pois, 0), 0, 0);
		assertTrue(picker.isFinishing());
		shadowOf(publish).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("天安门", text(publish.getWindow().getDecorView(), "publish_text_location"));

		button.performClick();
		TestServer.waitFor(publish::isFinishing);
		assertEquals(App.string("publish_success"), ShadowToast.getTextOfLatestToast());
		Map<String, Object> stored = mServer.mPosts.get(mServer.mPosts.size() - 1);
		assertEquals(mUserId, stored.get("user_id"));
		assertEquals(url, stored.get("image"));
		assertEquals(39.915119, (Double) stored.get("latitude"), 1e-9);

		// the list shows it, newest first, with its picture
		ListView list = list(null, mServer.mPosts.size());
		View newest = row(list, 0);
		assertEquals("在天安门捡到一个钱包", text(newest, "info"));
		assertEquals(mContext.getResources().getStringArray(App.array("publish_tags"))[1], text(newest, "sns_text_tag"));
		assertEquals("天安门", text(newest, "address"));
		assertEquals(stored.get("create_time"), text(newest, "create_time"));
		ImageView picture = newest.findViewById(App.id("sns_image_1"));
		assertEquals(View.GONE, newest.findViewById(App.id("sns_image_2")).getVisibility());
		TestServer.waitFor(() -> picture.getDrawable() != null);
	}

	@Test
	public void myPostsShowOnlyMineAndOnlyMineCanBeDeleted() throws Exception
	{
		String other = otherUser("posts-other-device");
		post(other, "别人的动态");
		post(mUserId, "我的动态");

		ListView mine = list(mUserId, 1);
		View row = row(mine, 0);
		assertEquals("我的动态", text(row, "info"));
		assertEquals(View.VISIBLE, row.findViewById(App.id("sns_button_delete")).getVisibility());

		ListView all = list(null, mServer.mPosts.size());
		assertEquals("我的动态", text(row(all, 0), "info"));
		View othersRow = row(all, 1);
		assertEquals("别人的动态", text(othersRow, "info"));
		assertEquals(View.GONE, othersRow.findViewById(App.id("sns_button_delete")).getVisibility());

		// the server deletes a post for its author only
		String othersId = (String) mServer.mPosts.get(mServer.mPosts.size() - 2).get("msg_id");
		List<Intent> deleted = TestServer.record("sns_delete");
		SNSInfoDelete.getInstance(mContext).delete(mUserId, othersId);
		TestServer.waitFor(() -> deleted.size() == 1);
		assertFalse(deleted.get(0).getBooleanExtra("baseloader_status", true));

		// deleting mine, confirmed in the dialog: gone from my posts and from all posts
		int before = all.getAdapter().getCount();
		row.findViewById(App.id("sns_button_delete")).performClick();
		SnsListActivity activity = (SnsListActivity) mine.getContext();
		DialogManager.getDialogManager().findViewById(activity, "delete", App.id("base_dialog_text_button_1")).performClick();
		TestServer.waitFor(() -> mine.getAdapter().getCount() == 0 && all.getAdapter().getCount() == before - 1);
		assertEquals(App.string("sns_details_delete_success"), ShadowToast.getTextOfLatestToast());
		assertEquals("别人的动态", text(row(all, 0), "info"));
	}

	@Test
	public void theListLoadsTheNextPageAtItsEnd() throws Exception
	{
		String user = otherUser("posts-paging-device");
		for( int i = 1; i <= 12; i++ ) { post(user, "动态" + i); }
		ListView list = list(user, 10);
		assertEquals("动态12", text(row(list, 0), "info"));
		((SnsListActivity) list.getContext()).onScroll(list, 0, 10, 10);
		TestServer.waitFor(() -> list.getAdapter().getCount() == 12);
		assertEquals("动态1", text(row(list, 11), "info"));
	}

	@Test
	public void thePlaceListFollowsMapClicks()
	{
		LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();
		ListView pois = picker.findViewById(App.id("location_picker_list_address"));
		clickMap(picker, 39.9152, 116.4040);
		TestServer.waitFor(() -> pois.getAdapter().getCount() > 0);
		assertEquals("天安门", text(row(pois, 0), "address_text_name"));
		assertEquals("北京市东城区东长安街", text(row(pois, 0), "address_text_address"));

		clickMap(picker, 31.2401, 121.4968);
		TestServer.waitFor(() -> "外滩".equals(text(row(pois, 0), "address_text_name")));
		for( int i = 0; i < pois.getAdapter().getCount(); i++ )
		{
			assertTrue(text(row(pois, i), "address_text_address").startsWith("上海市"));
		}

		// nothing near: the list stays and the user is told
		int count = pois.getAdapter().getCount();
		clickMap(picker, 0, 0);
		TestServer.waitFor(() -> "抱歉，未能找到结果".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(count, pois.getAdapter().getCount());
	}
}
