package com.lf.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.TextView;

import com.lf.alipay.tools.AliPay;
import com.lf.app.App;
import com.lf.controler.tools.MyEncryption;
import com.lf.controler.tools.download.ApkDownloadManager;
import com.lf.controler.tools.download.DownloadTask;
import com.lf.controler.tools.download.MultiFunDownload;
import com.lf.wxpay.tools.WxPay;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zw.view.PayHelper;
import com.zw.zuji.TestServer;
import com.zw.zuji.right.RightsManager;

import java.io.File;
import java.io.InputStream;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest
{
	@BeforeClass
	public static void server()
	{
		// the app's own start (MyApplication) reaches the stub server
		TestServer.start();
	}

	private AppServer mServer;
	private Application mApp;
	private Activity mActivity;
	private final Integer[] mHeard = new Integer[1];

	@Before
	public void setUp()
	{
		mServer = TestServer.start();
		mApp = RuntimeEnvironment.getApplication();
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		AliPay.mAliPay = null;
		WxPay.mWxPay = null;
	}

	private Map<String, Object> lastOrder()
	{
		return mServer.mPayOrders.get(mServer.mPayOrders.size() - 1);
	}

	@After
	public void tearDown()
	{
		TestServer.settle();
	}

	@Test
	public void payHelperAlipayIsCancelledAndGrantsNoRight()
	{
		PayHelper helper = new PayHelper()
		{
			@Override
			public Activity getActivity()
			{
				return mActivity;
			}

			@Override
			public void payResult(String orderId, int result, int from, String reason)
			{
				mHeard[0] = result;
				super.payResult(orderId, result, from, reason);
			}
		};
		helper.showPayDialog("开通短信定位", "pay_sms", "1", "短信定位", 3, "开通成功", RightsManager.key_send_sms);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("短信定位：3.00元", ((TextView) dialog.findViewById(App.id("pay_dialog_text_goods"))).getText().toString());
		dialog.findViewById(App.id("pay_dialog_button_alipay")).performClick();
		assertFalse(dialog.isShowing());

		// the order comes from the stub server, the Alipay stand-in cancels
		TestServer.waitFor(() -> mHeard[0] != null);
		assertEquals(PayManager.PAY_RESULT_CANCLE, (int) mHeard[0]);
		assertFalse(RightsManager.getRight(mApp, RightsManager.key_send_sms));
		assertEquals(App.string("add_pay_failed"), ShadowToast.getTextOfLatestToast());
		assertEquals("alipay", lastOrder().get("way"));
		assertEquals("1", lastOrder().get("goods_id"));
		assertEquals(false, lastOrder().get("paid"));
	}

	@Test
	public void wxPayOrderIsParsedIntoPayReqAndNothingIsPaid()
	{
		PayManager.getInstance().setPayListener((orderId, result, from, reason) -> mHeard[0] = result);
		int sent = WXAPIFactory.mSentReqs.size();
		WxPay.getInstance(mApp).pay("微信定位", "开通微信定位", 2.5, "order-wx-1", "3");

		TestServer.waitFor(() -> WXAPIFactory.mSentReqs.size() > sent);
		PayReq req = WXAPIFactory.mSentReqs.get(WXAPIFactory.mSentReqs.size() - 1);
		assertEquals("wxorder-wx-1", req.prepayId);
		assertEquals("Sign=WXPay", req.packageValue);
		assertTrue(req.checkArgs());
		assertEquals("250", lastOrder().get("fee"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(mHeard[0]);
		assertFalse(RightsManager.getRight(mApp, RightsManager.key_send_wechat));
	}

	@Test
	public void wechatThroughPlugInAsksToInstallThenStartsIt() throws Exception
	{
		PayBean bean = new PayBean();
		bean.setSubject("分享插件");
		bean.setBody("开通分享插件");
		bean.setPrice(1.5);
		bean.setOrderId("order-plug-1");
		bean.setGoodsId("2");
		// the start loads the plug-in's config from the stub server
		PayManager.getInstance().init(mApp);
		TestServer.waitFor(() -> PayConfigLoader.getInstance(mApp).getConfig() != null);
		PayConfigLoader.PayConfigBean config = PayConfigLoader.getInstance(mApp).getConfig();
		assertEquals(PayManager.PAY_PLUG_STATUE_UNINSTALLED, PayManager.getInstance().isNeedInstallPlug(mApp));

		// plug-in not installed: the install dialog
		PayManager.getInstance().pay(mActivity, PayManager.PAY_WXPAY, bean);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(App.string("pay_install_dialog_message"), ((TextView) dialog.findViewById(App.id("dialog_messege"))).getText().toString());

		PackageInfo plugIn = new PackageInfo();
		plugIn.packageName = config.package_name;
		shadowOf(mApp.getPackageManager()).installPackage(plugIn);
		dialog.findViewById(App.id("layout_sure")).performClick();
		assertFalse(dialog.isShowing());

		Intent pay = shadowOf(mApp).getNextStartedActivity();
		assertEquals(config.package_name, pay.getComponent().getPackageName());
		assertEquals(config.activity_name, pay.getComponent().getClassName());
		JSONObject info = new JSONObject(pay.getStringExtra("pay_info"));
		assertEquals("order-plug-1", info.getString("orderId"));
		assertEquals("2", info.getString("goodsId"));
		assertEquals(1.5, info.getDouble("price"), 0);
		assertEquals(mApp.getPackageName(), info.getString("package_name"));
		assertFalse(RightsManager.getRight(mApp, RightsManager.key_share_plug));
	}

	@Test
	public void plugInDownloadAnsweredWithAnErrorFailsAndKeepsNoFile()
	{
		PayManager.getInstance().init(mApp);
		TestServer.waitFor(() -> PayConfigLoader.getInstance(mApp).getConfig() != null);
		// the stub server has no plug-in APK: it answers 404
		String url = PayConfigLoader.getInstance(mApp).getConfig().down_url;
		MultiFunDownload download = ApkDownloadManager.getInstance(mApp).create(url);
		final int[] over = { -1 };
		download.setDownloadListener(new MultiFunDownload.MultiDownloadListener()
		{
			public void onStartActivity(DownloadTask task) {}

			public void onInstall(DownloadTask task) {}

			public void onDownloadStart(DownloadTask task) {}

			public void onDownloadRefresh(DownloadTask task, int progress) {}

			public void onDownloadPause(DownloadTask task) {}

			public void onDownloadOver(int errorID, DownloadTask task, InputStream ins)
			{
				over[0] = errorID;
			}
		});
		download.start();
		TestServer.waitFor(() -> over[0] >= 0);
		assertEquals(MultiFunDownload.ERROR_DOWNLOAD, over[0]);
		String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + MyEncryption.genMD5(url) + ".apk";
		assertFalse(new File(path).exists());
	}
}
