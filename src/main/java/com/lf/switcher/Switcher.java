/*
 * Fetches a remote on/off flag through the NetLoader base and keeps the last parsed value in
 * memory. A single shared instance sets a daily refresh policy, initDownloadTask builds the
 * request, and parse turns the JSON reply into the boolean that getSwitcher returns.
 */
package com.lf.switcher;

import android.content.Context;

import com.lf.app.App;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.LoadUtils;
import com.lf.controler.tools.download.helper.NetEnumRefreshTime;
import com.lf.controler.tools.download.helper.NetLoader;
import com.lf.controler.tools.download.helper.NetRefreshBean;

import java.util.HashMap;

import org.json.JSONObject;

public class Switcher extends NetLoader {
	private static Switcher mInstance;
	public static Switcher getInstance(Context context){
		// The context passed on the first call is the one kept; later callers' contexts are
		// ignored.
		if(mInstance == null){
			mInstance = new Switcher(context);
		}
		return mInstance;
	}
	
	/**
	 * Stays false until a reply with status "ok" has been parsed, and keeps its previous value on
	 * error replies or parse failures.
	 */
	private boolean mSwitcher;
	public Switcher(Context context) {
		super(context);
		NetRefreshBean refreshBean = new NetRefreshBean(NetEnumRefreshTime.Time_Day);
		refreshBean.setTimeValue(10000);
		setRefreshTime(refreshBean);
	}

	public void load(){
		loadWithParams(new HashMap<String, String>());
	}

	@Override
	public String parse(String resp, Object... params) {
		// Returns "OK" on success, the server's message when status is not "ok", or the exception
		// text.
		String str = "";
		try {
			JSONObject json = new JSONObject(resp);
			String status = json.getString("status");
			if ("ok".equals(status)) {
				String result = json.getString("message");
				if (result != null && result.equals("success")) {
					mSwitcher = true;
				} else {
					mSwitcher = false;
				}
				str = "OK";
			} else {
				str = json.getString("message");
				return str;
			}
		} catch (Exception e) {
			e.printStackTrace();
			str = e.toString();
		}
		return str;
	}
	
	@Override
	public DownloadCheckTask initDownloadTask() {
		DownloadCheckTask downloadTask = new DownloadCheckTask();
		downloadTask.mUrl = "http://api.example/entrance/blacklist.json";
		downloadTask.mIsSimple = true;
		downloadTask.addParams("codeVersion", "1");
		downloadTask.addParams("appKey", App.string("app_key"));
		LoadUtils.addUniversalParam(getContext(), downloadTask);
		return downloadTask;
	}

	public boolean getSwitcher(){
		return mSwitcher;
	}

}
