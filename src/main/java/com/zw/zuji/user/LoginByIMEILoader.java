/*
 * Logs in without stored credentials. login sends an empty parameter map, and the request itself
 * comes from Consts.getAutoLoginTask. parse fills the shared User from the reply's data object. It
 * reports under UserManager.LOGIN_ACTION, the same action name the phone login uses.
 */
package com.zw.zuji.user;

import android.content.Context;

import com.lf.controler.tools.JSONObjectTool;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;
import com.zw.zuji.Consts;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginByIMEILoader extends NetLoader{
	public LoginByIMEILoader(Context context) {
		super(context);
	}
	public void login(){
		this.loadWithParams(new HashMap<String, String>());
	}
	@Override
	public String parse(String jsonStr, Object... params) {
		String result;
		try {
			JSONObject json= new JSONObject(jsonStr);
			String status=json.getString("status");
			if("ok".equals(status)){
				JSONObject data = json.getJSONObject("data");
				JSONObjectTool dataTool = new JSONObjectTool(data);
				// Writes into the one User held by the UserManager singleton, so every getUser
				// caller sees the new fields; fromJson's boolean result is ignored, so a partial
				// parse still returns OK.
				User user = UserManager.getInstance(getContext()).getUser();
				user.fromJson(dataTool);
				result = "OK";
			}else{
				result = json.getString("message");
			}
		} catch (Exception e) {
			result = e.toString();
		}
		return result;
	}
	@Override
	public DownloadCheckTask initDownloadTask() {
		return Consts.getAutoLoginTask(this.getContext());
	}
	@Override
	public String getAction() {
		return UserManager.LOGIN_ACTION;
	}
	
}
