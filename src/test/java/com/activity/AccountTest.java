package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.v3.SnsAccountFragment;
import com.activity.v3.SnsListActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lf.app.App;
import com.lf.view.tools.activity.NotificationAcitivity;
import com.zw.view.Utils;
import com.zw.zuji.Config;
import com.zw.zuji.TestServer;
import com.zw.zuji.relation.RelationManager;
import com.zw.zuji.user.LoginByPhoneLoader;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

import java.net.URL;
import java.security.Permission;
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
public class AccountTest
{
	private AppServer mServer;
	private Context mContext;

	@BeforeClass
	public static void startServer()
	{
		TestServer.start();
	}

	@Before
	public void setUp()
	{
		mServer = TestServer.start();
		mContext = RuntimeEnvironment.getApplication();
	}

	private static String text(Activity a, String id)
	{
		return ((TextView) a.findViewById(App.id(id))).getText().toString();
	}

	private static Intent click(Activity a, String id)
	{
		a.findViewById(App.id(id)).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	/** a FragmentActivity of the test holding the fragment, as MainActivity holds it as a tab */
	private static FragmentActivity host(android.app.Fragment fragment)
	{
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return host;
	}

	@After
	public void tearDown()
	{
		TestServer.settle();
	}

	@Test
	public void accountShowsUserThenPhoneLoginThenLogOutForgetsPhone()
	{
		AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
		TestServer.waitFor(() -> text(account, "account_text_code").length() > 0);
		User user = UserManager.getInstance(mContext).getUser();
		assertEquals(user.getCode(), text(account, "account_text_code"));
		assertEquals(user.getName(), text(account, "account_text_name"));
		assertEquals(App.string("account_no_phone"), text(account, "account_text_phone"));
		assertEquals(View.GONE, account.findViewById(App.id("account_button_out_login")).getVisibility());

		// no phone: the phone row opens the phone login
		Intent intent = click(account, "account_layout_phone");
		assertEquals(LoginActivity2.class.getName(), intent.getComponent().getClassName());
		LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class, intent).setup().get();
		int sent = mServer.mOutbox.size();
		login.findViewById(App.id("login_button_verfication")).performClick();
		assertEquals(App.string("login_phone_err"), ShadowToast.getTextOfLatestToast());

		((EditText) login.findViewById(App.id("login_edit_phone"))).setText("13800000021");
		login.findViewById(App.id("login_button_verfication")).performClick();
		TestServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(sent + 1, mServer.mOutbox.size());
		Map<String, Object> sms = mServer.mOutbox.get(sent);
		assertEquals("13800000021", sms.get("phone"));
		assertFalse(login.isFinishing());

		((EditText) login.findViewById(App.id("login_edit_verfication"))).setText(((String) sms.get("text")).replaceAll("\\D", ""));
		login.findViewById(App.id("login_button_login")).performClick();
		TestServer.waitFor(login::isFinishing);
		assertEquals("13800000021", text(account, "account_text_phone"));
		assertEquals(View.VISIBLE, account.findViewById(App.id("account_button_out_login")).getVisibility());
		// with a phone the phone row opens nothing
		assertNull(click(account, "account_layout_phone"));

		// log out: the kept phone is forgotten and the app exits
		SecurityManager old = System.getSecurityManager();
		final int[] exit = { -1 };
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission(Permission perm)
			{
			}

			@Override
			public void checkExit(int status)
			{
				exit[0] = status;
				throw new SecurityException("exit");
			}
		});
		try
		{
			account.findViewById(App.id("account_button_out_login")).performClick();
		}
		catch( SecurityException e )
		{
		}
		finally
		{
			System.setSecurityManager(old);
		}
		assertEquals(0, exit[0]);
		assertFalse(new LoginByPhoneLoader(mContext).login());
	}

	@Test
	public void accountRowsOpenTheirScreensWithUserId() throws Exception
	{
		List<Intent> config = TestServer.record(new Config(mContext).getAction());
		new Config(mContext).loadWithParams(new HashMap<String, String>());
		TestServer.waitFor(() -> config.size() >= 1); // the app's own start may answer too
		String userId = TestServer.login().getId();

		AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
		Intent miss = click(account, "account_layout_miss");
		assertEquals(LostPeopleActivity.class.getName(), miss.getComponent().getClassName());
		assertEquals(userId, miss.getStringExtra("user_id"));
		assertEquals(App.string("account_miss"), miss.getStringExtra("title"));
		assertEquals(NotificationAcitivity.class.getName(), click(account, "account_layout_notification").getComponent().getClassName());
		assertEquals(SettingsActivity.class.getName(), click(account, "account_layout_settings").getComponent().getClassName());
		assertEquals(ShareActivity.class.getName(), click(account, "account_button_code").getComponent().getClassName());

		assertEquals(View.VISIBLE, account.findViewById(App.id("account_layout_feedback")).getVisibility());
		assertEquals(Config.mFeedBackSummary, text(account, "account_text_feedback_summary"));
		Intent feedback = click(account, "account_layout_feedback");
		assertEquals(com.easemob.helpdeskdemo.ui.LoginActivity.class.getName(), feedback.getComponent().getClassName());
		assertEquals(Config.mFeedBackSummary, feedback.getStringExtra("title"));
		assertEquals("fankui", feedback.getStringExtra("message_to"));
		assertEquals(App.string("ease_customer_account"), feedback.getStringExtra("userId"));
		assertTrue(feedback.getStringExtra("description").startsWith(App.string("app_name") + " "));

		// the "me" tab: the same screen, its row is "my posts"
		FragmentActivity host = host(new SnsAccountFragment());
		assertEquals(App.string("account_my_sns"), text(host, "account_text_miss_title"));
		Intent posts = click(host, "account_layout_miss");
		assertEquals(SnsListActivity.class.getName(), posts.getComponent().getClassName());
		assertEquals(userId, posts.getStringExtra("user_id"));
		assertEquals(App.string("account_my_sns"), posts.getStringExtra("title"));
	}

	@Test
	public void meTabShowsTheUserWhenItComesBackFromTheBackStack()
	{
		User user = TestServer.login();
		FragmentActivity host = host(new SnsAccountFragment());
		host.getFragmentManager().beginTransaction().replace(android.R.id.content, new android.app.Fragment()).addToBackStack(null).commit();
		host.getFragmentManager().executePendingTransactions();
		// a login answer while its view is gone
		mContext.sendBroadcast(new Intent(UserManager.LOGIN_ACTION).putExtra("baseloader_status", true));
		shadowOf(Looper.getMainLooper()).idle();
		host.getFragmentManager().popBackStackImmediate();
		assertEquals(user.getCode(), text(host, "account_text_code"));
	}

	@Test
	public void shareShowsQrCodeOfUserCode() throws Exception
	{
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
		ImageView image = (ImageView) share.findViewById(App.id("share_image_code"));
		TestServer.waitFor(() -> image.getDrawable() != null);
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
		assertEquals(UserManager.getInstance(mContext).getUser().getCode(), decoded);

		click(share, "share_button_close");
		assertTrue(share.isFinishing());

		// not logged in: no code
		User user = UserManager.getInstance(mContext).getUser();
		String id = user.getId();
		user.setId("");
		assertNull(Utils.getCode(mContext));
		user.setId(id);
	}

	@Test
	public void share2RefusesShortCodeAndBindsByRealCode() throws Exception
	{
		JSONObject other = new JSONObject(new String(new URL(System.getProperty("app.server")
				+ "/track/loginByImei.json?imei=share2-other").openStream().readAllBytes(), "UTF-8")).getJSONObject("data");
		TestServer.login();
		ShareActivity2 share = Robolectric.buildActivity(ShareActivity2.class).setup().get();
		EditText edit = (EditText) share.findViewById(App.id("share_edit_code"));

		edit.setText(other.getString("user_code").substring(1));
		share.findViewById(App.id("share_button_tracked")).performClick();
		assertEquals(App.string("share_2_code_wrong"), ShadowToast.getTextOfLatestToast());
		assertFalse(share.isFinishing());

		RelationManager relations = RelationManager.getInstance(mContext);
		edit.setText(other.getString("user_code"));
		share.findViewById(App.id("share_button_tracked")).performClick();
		TestServer.waitFor(share::isFinishing);
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		TestServer.waitFor(() -> relations.get() != null && relations.get().size() == 1);
		assertEquals(other.getString("user_id"), relations.get().get(0).getUserId());
	}
}
