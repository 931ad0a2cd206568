/*
 * Posts a new missing-person record to the server and reduces the JSON reply to a result string. A
 * shared instance is created on first getInstance. The record's fields are not built here.
 */
package com.zw.zuji.miss;

import android.content.Context;

import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;

import org.json.JSONObject;

public class MissInfoUploader extends NetLoader {
	public static MissInfoUploader mInstance;

	public static MissInfoUploader getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new MissInfoUploader(context);
		}
		return mInstance;
	}

	public MissInfoUploader(Context context) {
		super(context);
	}

	@Override
	public String parse(String jsonStr, Object... objs) {
		try {
			JSONObject json = new JSONObject(jsonStr);
			String status = json.getString("status");
			String message;
			if ("ok".equals(status)) {
				message = "OK";
			} else {
				message = json.getString("message");
			}
			return message;
		} catch (Exception e) {
			e.printStackTrace();
			return e.toString();
		}
	}

	@Override
	public DownloadCheckTask initDownloadTask() {
		DownloadCheckTask load = new DownloadCheckTask();
		load.mUrl = "http://api.tracker.example/track/tracingAdd.json";
		load.requestMethod = "POST";
		load.mIsSimple = true;
		return load;
	}

}
