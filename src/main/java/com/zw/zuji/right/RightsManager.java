/*
 * Keeps one process-wide table of permission flags for sending SMS, sending via WeChat and using a
 * share plug-in. refreshRight asks the server for a user's flags. parse copies the three status
 * values from the reply's data object into the static map, and getRight reads them back. setRight
 * lets callers override an entry locally. A stored 0 means granted and any other value means
 * denied.
 */
package com.zw.zuji.right;

import android.content.Context;

import com.lf.controler.tools.JSONObjectTool;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;
import com.zw.zuji.Config;

import java.util.HashMap;

public class RightsManager extends NetLoader{
	public static final String key_send_sms = "send_sms";
	public static final String key_send_wechat = "send_wechat";
	public static final String key_share_plug = "share_plug";
	
	/**
	 * Static, so every instance and the static getters share one map; it starts empty, so getRight
	 * is false for every key until parse or setRight fills it, unless Config.isFree reports true.
	 */
	public static HashMap<String,Integer> mRights = new HashMap<String,Integer>();
	public RightsManager(Context context) {
		super(context);
	}
	public void refreshRight(String userId){
		HashMap<String, String> params = new  HashMap<String, String>();
		params.put("user_id", userId);
		this.refresh(params);
	}
	public static boolean getRight(Context context, String key){
		if(Config.isFree(context)){
			return true;
		}
		// 0 means the right is granted
		return mRights.get(key)!=null && mRights.get(key)==0 ;
	}
	public static void setRight(Context context, String key, boolean right){
		if(right){
			mRights.put(key, 0);
		}else{
			mRights.put(key, 1);
		}
	}
	@Override
	public String parse(String jsonStr, Object... params) {
		String result;
		try {
			JSONObjectTool json= new JSONObjectTool(jsonStr);
			json = json.getJSONObjectTool("data");
			// Each status defaults to 1, which means denied, when its key is absent; if data
			// cannot be read, the exception text is returned and entries written earlier stay in
			// the map.
			mRights.put(key_send_sms, json.getInt("sms_status", 1));
			mRights.put(key_send_wechat, json.getInt("wxqq_status", 1));
			mRights.put(key_share_plug, json.getInt("satellite_status", 1));
			result = "OK";
		} catch (Exception e) {
			result = e.toString();
		}
		return result;
	}

	@Override
	public DownloadCheckTask initDownloadTask() {
		DownloadCheckTask load = new DownloadCheckTask();
		load.mIsSimple = true;
		load.mUrl = "https://www.footprint-api.example/track/userPowerGet.json";
		return load;
	}

}
