package com.zw.zuji.location;

import android.content.Context;

import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;
import com.zw.zuji.Consts;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 发短信请求对方位置的任务
 */
public class SendSmsLoader extends NetLoader {

	public SendSmsLoader(Context context) {
		super(context);
	}

	@Override
	public String parse(String content, Object... tags) {
		try {
			JSONObject json = new JSONObject(content);
			if ("ok".equals(json.getString("status"))) {
				// {"status":"ok"}，刷新这个关联关系的短信定位
				HashMap<String, String> params = (HashMap<String, String>) tags[0];
				MsgLocationLoader.getInstance(getContext()).loadLocations(params.get("by_send_id"));
				return "OK";
			}
			return json.getString("message");
		} catch (Exception e) {
			return e.toString();
		}
	}

	@Override
	protected DownloadCheckTask initDownloadTask() {
		return Consts.getSendSmsTask();
	}
}
