/*
 * Starts a WeChat payment through the server. pay turns the price into hundredths and looks up the
 * device IP. The inner NetLoader subclass then sends the order fields to the server endpoint.
 * parse reads the "data" object of the reply into a PayReq and sends it through the WeChat API, or
 * reports a failure to PayManager. The single WxPay instance registers its IWXAPI with WeChat in
 * the constructor, before any request is sent.
 */
package com.lf.wxpay.tools;

import android.content.Context;

import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.LoadUtils;
import com.lf.controler.tools.download.helper.NetLoader;
import com.lf.pay.Constant;
import com.lf.pay.PayManager;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPay {

	private Context mContext;
	private WxPayOrderUtil mOrderUtil;
	public static WxPay mWxPay;

	public static WxPay getInstance(Context context) {
		if (mWxPay == null) {
			mWxPay = new WxPay(context);
		}
		return mWxPay;
	}

	private WxPay(Context context) {
		// Keeps the context exactly as passed to the first getInstance call.
		mContext = context;
		mOrderUtil = new WxPayOrderUtil(context);

		msgApi = WXAPIFactory.createWXAPI(context, null);
		// 将该app注册到微信
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	public void pay(String subject, String body, double price, String order_sn, String gameId) {
		// The cast truncates toward zero, so 12.5 becomes 1250.
		int wxprice = (int) (price * 100);// 微信以分为单位
		IpTool it = new IpTool();
		String ip = it.getIp(mContext);
		mOrderUtil.loadOrder(subject, body, wxprice, ip, order_sn, gameId);
	}

	public class WxPayOrderUtil extends NetLoader {

		private PayReq request;

		public WxPayOrderUtil(Context context) {
			super(context);
		}

		/**
		 * @param subject
		 * @param body
		 * @param price    以分为单位
		 * @param ip
		 * @param order_sn 订单号
		 * @param gameId   商品编码
		 */
		public void loadOrder(String subject, String body, int price, String ip, String order_sn, String gameId) {
			// The caller's subject goes out as "body" and its body as "detail", and the price is
			// sent as a decimal string in hundredths.
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appKey", Constant.APP_KEY);
			params.put("user_id", Constant.user_id);
			params.put("body", subject);
			params.put("detail", body);
			params.put("total_fee", price + "");
			params.put("spbill_create_ip", ip);
			params.put("goods_id", gameId);
			params.put("out_trade_no", order_sn);
			loadWithParams(params);
		}

		public PayReq getPayReq() {
			return this.request;
		}

		@Override
		public String parse(String result, Object... objects) {
			// A fresh PayReq is built on each call. If the JSON throws partway, the fields not yet
			// reached stay unset, and the request is then judged by checkArgs.
			this.request = new PayReq();
			try {
				JSONObject json = new JSONObject(result);
				JSONObject body = new JSONObject(json.getString("data"));

				this.request.appId = body.getString("appid");
				this.request.partnerId = body.getString("partnerid");

				this.request.prepayId = body.getString("prepayid");
				this.request.packageValue = body.getString("package");
				this.request.nonceStr = body.getString("noncestr");
				this.request.timeStamp = body.getString("timestamp");
				this.request.sign = body.getString("sign");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// 在支付之前，如果应用没有注册到微信，应该先调用
			// IWXAPI.registerApp将应用注册到微信
			PayReq request = mOrderUtil.getPayReq();
			if (request != null && request.checkArgs()) {
				PayReq req = mOrderUtil.getPayReq();
				// 调用微信
				msgApi.sendReq(req);
			} else {
				// Reports the failure through PayManager with an empty order id, code 2 and the
				// server-data error message.
				PayManager.getInstance().paySuccess("", 0, 2, "服务器数据获取异常");
			}
			return null;
		}

		@Override
		public DownloadCheckTask initDownloadTask() {
			DownloadCheckTask checkTask = new DownloadCheckTask();
			checkTask.mIsSimple = true;
			checkTask.mUrl = "https://api.example/pay/wxAlipayReturn.json";
			// Adds the current time in milliseconds as sys_time, then appends the shared
			// parameters from LoadUtils.
			checkTask.addParams("sys_time", (System.currentTimeMillis() + ""));
			LoadUtils.addUniversalParam(getContext(), checkTask);
			return checkTask;
		}
	}

	/**
	 * Created and registered in the constructor, then used by the inner class's parse to send the
	 * PayReq.
	 */
	IWXAPI msgApi;
}
