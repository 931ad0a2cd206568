/*
 * Posts a new message to the message service and turns the reply into "OK" or an error text. One
 * lazily created shared instance is kept. initDownloadTask sets a POST with method add as a post
 * parameter, and parse reads the reply's status field.
 */
package com.zw.zuji.sns;

import android.content.Context;

import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;

import org.json.JSONObject;

public class SNSInfoUploader extends NetLoader{
	public static SNSInfoUploader mInstance;
	public static SNSInfoUploader getInstance(Context context){
		if(mInstance==null){
			mInstance = new SNSInfoUploader(context);
		}
		return mInstance;
	}
	public SNSInfoUploader(Context context) {
		super(context);
	}
	@Override
	public String parse(String jsonStr, Object... params) {
		String result;
		try {
			JSONObject json= new JSONObject(jsonStr);
			String status=json.getString("status");
			// Exact lowercase "ok" is success; otherwise the server's message is returned, and a
			// malformed reply or a missing field yields the exception text instead.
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
		load.requestMethod = "POST";
		load.mIsSimple = true;
		load.addPostParams("method", "add");
		return load;
	}
	@Override
	public String getAction() {
		return "sns_upload";
	}
}
