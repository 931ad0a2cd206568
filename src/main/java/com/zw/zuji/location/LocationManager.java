package com.zw.zuji.location;

import android.content.Context;

import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

import java.util.HashMap;

/**
 * 位置请求管理：发短信请求对方的位置
 */
public class LocationManager {

	private static LocationManager mInstance;

	private SendSmsLoader mSendSmsLoader;

	private LocationManager(Context context) {
		mSendSmsLoader = new SendSmsLoader(context.getApplicationContext());
	}

	public static LocationManager getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new LocationManager(context);
		}
		return mInstance;
	}

	/**
	 * 发短信请求对方的位置，成功后对方的短信定位列表里多一条等待中的位置
	 * 
	 * @param bySendId 关联关系的识别码
	 * @param phone 对方的手机号
	 * @param isFake 审核状态
	 */
	public void sendSms(String bySendId, String phone, boolean isFake) {
		User user = UserManager.getInstance(mSendSmsLoader.getContext()).getUser();
		if (user != null && user.getId() != null && !"".equals(user.getId())) {
			HashMap<String, String> postParams = new HashMap<String, String>();
			postParams.put("tracker_id", user.getId());
			postParams.put("by_send_id", bySendId);
			postParams.put("phone", phone);
			postParams.put("is_fake", isFake ? "true" : "false");
			mSendSmsLoader.loadWithParams(new HashMap<String, String>(), postParams);
		}
	}

	/**
	 * 发送短信的结果广播
	 * 
	 * @return intent.putExtra("baseloader_status", 成功-true，失败-false); intent.putExtra("message", 提示语);
	 */
	public String sendSmsAction() {
		return mSendSmsLoader.getAction();
	}
}
