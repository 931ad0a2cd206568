/*
 * Runs an Alipay payment in two stages. pay sends order details to a server through a NetLoader
 * subclass, and parse takes the order string from the reply and hands it to the Alipay SDK on a
 * background thread. That thread posts the raw result to a Handler, which reports the outcome to
 * PayManager. The singleton, its Handler and the order loader are created together on the first
 * getInstance call, and the stored context must be an Activity because the SDK task is built from
 * it.
 */
package com.lf.alipay.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.LoadUtils;
import com.lf.controler.tools.download.helper.NetLoader;
import com.lf.pay.Constant;
import com.lf.pay.PayManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPay
{
	private AliPayOrderUtil mOrderUtil;
	private Context mContext;
	
	private static final int SDK_PAY_FLAG = 1;
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){
		@Override
		@SuppressWarnings("unused")
		public void handleMessage(Message msg)
		{
		    switch (msg.what) 
		    {
		        case SDK_PAY_FLAG: 
		        {
		            PayResult payResult = new PayResult((String) msg.obj);
		            
		            // 支付宝返回此次支付结果及加签
		            String resultInfo 			= payResult.getResult();
		            String resultStatus 		= payResult.getResultStatus();
		            
		            // 判断resultStatus 为“9000”则代表支付成功
		            if( TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "8000") )
		            {
		            	// 获取返回参数
		            	String out_trade_no 	= (String) Util.getStringParams(resultInfo).get("out_trade_no");
		            }
		            
		            // Status 9000 and 8000 both report 1 as the second argument, each with a
		            // different message; every other status, including null, reports -1.
		            if( TextUtils.equals(resultStatus, "9000") )
		            {
		            	PayManager.getInstance().paySuccess("", 1, 1, "支付成功");
		            }
		            else if( TextUtils.equals(resultStatus, "8000") )
		            {
		            	PayManager.getInstance().paySuccess("", 1, 1, "支付成功，但需要去服务器验证");
		            }
		            // 取消支付情况
		            else
		            {
		            	PayManager.getInstance().paySuccess("", -1, 1, "取消支付");
		            }
		            break;
		        }
		        default:
		            break;
		    }
		};
	};
	
	/**
	 * Private so instances come only from getInstance; the loader gets the application context
	 * while mContext keeps the caller's context for PayTask.
	 */
	private AliPay(Context context)
	{
		mContext 	= context;
		mOrderUtil 	= new AliPayOrderUtil(context.getApplicationContext());
	}
	
	public static AliPay mAliPay;
	
	/**
	 * The first context passed wins; later calls return the same instance and ignore their
	 * argument.
	 */
	public static AliPay getInstance(Context context)
	{
		if( mAliPay == null ) { mAliPay = new AliPay(context); }
		
		return mAliPay;
	}
	
	public void pay(String name, String describe, double payNum, String payInfoId, String shopId)
	{
		mOrderUtil.loadOrder(name, describe, payNum, payInfoId, shopId);
	}
	
	// 获取支付宝订单信息的工具
	public class AliPayOrderUtil extends NetLoader
	{

		public AliPayOrderUtil(Context context)
		{
			super(context);
		}

		public void loadOrder(String name, String describe, double payNum, String payInfoId, String shopId)
		{
			HashMap<String, String> params = new HashMap<String, String>();
			
			params.put("appKey", Constant.APP_KEY);
			params.put("user_id", Constant.user_id);
			params.put("subject", name);
			params.put("body", describe);
			// Concatenation gives Java's double text, so 10 becomes "10.0" and 9.9 stays "9.9".
			params.put("price", payNum+"");
			params.put("goods_id", shopId);
			params.put("out_trade_no", payInfoId);
			 
			this.loadWithParams(params);
		}
		
		@Override
		public DownloadCheckTask initDownloadTask()
		{
			DownloadCheckTask task = new DownloadCheckTask();
			
			task.mIsSimple 	= true;
			task.mUrl 		= "https://pay-service.example/pay/alipayReturn.json";
			
			// Stamped with the current epoch milliseconds each time a task is built.
			task.addParams("sys_time", System.currentTimeMillis() + "");
			LoadUtils.addUniversalParam(getContext(), task);
			
			return task;
		}

		@Override
		public String parse(String jsonStr, Object... params)
		{
			try
			{
				JSONObject jsonObject 	= new JSONObject(jsonStr);
				final String order 		= jsonObject.getString("message");
				
				// An empty message reports 0 with code 2 to PayManager and stops before any SDK
				// call; a missing key instead throws JSONException, which is caught below.
				if( order == null || order.equals("") )
				{
					PayManager.getInstance().paySuccess("", 0, 2, "服务器数据获取异常");
					return "";
				}
				
				Runnable payRunnable = new Runnable() 
				{
					@Override
					public void run() 
					{
						// 构造PayTask 对象
						PayTask alipay = new PayTask((Activity) mContext);
						// 调用支付接口，获取支付结果
						String result = alipay.pay(order, true);
	
						// The pay call above blocks, which is why it runs on its own thread; this
						// message carries the result string back to the Handler's thread.
						Message msg = new Message();
						msg.what = SDK_PAY_FLAG;
						msg.obj = result;
						mHandler.sendMessage(msg);
					}
				};
	
				// 必须异步调用
				Thread payThread = new Thread(payRunnable);
				payThread.start();
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
			
			return null;
		}
	}
}
