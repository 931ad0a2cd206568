/*
 * Sends a delete request for one missing-person record as a POST and turns the JSON reply into a
 * single message string. A shared instance is created on first getInstance. delete() builds the
 * parameters, and parse() reduces the server reply to a result string.
 */
package com.zw.zuji.miss;

import android.content.Context;

import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;

import java.util.HashMap;

import org.json.JSONObject;

public class MissInfoDelete extends NetLoader {
	public static MissInfoDelete mInstance;

	public static MissInfoDelete getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new MissInfoDelete(context);
		}
		return mInstance;
	}

	public MissInfoDelete(Context context) {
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
		load.mUrl = "http://api.tracker.example/track/tracingDel.json";
		load.requestMethod = "POST";
		load.mIsSimple = true;
		return load;
	}


	/**
	 * The record is identified by its id plus its publisher's user_id.
	 */
	public void delete(String publisher_id,String missId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", publisher_id);
		params.put("id", missId);
		loadWithParams(null,params);
	}

}
