/*
 * Sends a request to delete one posted message and reports the outcome as a string. getInstance
 * keeps one lazily created shared instance. delete puts the publisher's user id and the message id
 * into the request parameters, and initDownloadTask fixes a POST to the message service with
 * method set to del. parse turns the reply into "OK" or the server's message text.
 */
package com.zw.zuji.sns;

import android.content.Context;

import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;

import java.util.HashMap;

import org.json.JSONObject;

public class SNSInfoDelete extends NetLoader{
	public static SNSInfoDelete mInstance;
	public static SNSInfoDelete getInstance(Context context){
		if(mInstance==null){
			mInstance = new SNSInfoDelete(context);
		}
		return mInstance;
	}
	public SNSInfoDelete(Context context) {
		super(context);
	}
	@Override
	public String parse(String jsonStr, Object... params) {
		String result;
		try {
			JSONObject json= new JSONObject(jsonStr);
			String status=json.getString("status");
			// Only the exact lowercase status "ok" counts as success; any other status returns the
			// reply's message field, and a reply lacking status or message falls into the catch
			// and returns the exception text.
			if("ok".equals(status)){
				result = "OK";
			}else{
				result = json.getString("message");
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = e.toString();
		}
		return result;
	}
	@Override
	public DownloadCheckTask initDownloadTask() {
		DownloadCheckTask load = new DownloadCheckTask();
		load.mUrl = "http://www.footprint-api.example/track/message.json";
		load.addParams("method", "del");
		load.requestMethod = "POST";
		load.mIsSimple = true;
		return load;
	}
	public void delete(String publisher_id, String msgId){
		HashMap<String, String> params = new  HashMap<String, String>();
		params.put("user_id", publisher_id);
		params.put("msg_id", msgId);
		// The first parameter map is null here; both ids travel in the second map.
		this.loadWithParams(null,params);
	}
	@Override
	public String getAction() {
		return "sns_delete";
	}
}
