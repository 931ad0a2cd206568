/*
 * Logs in with a phone number and keeps that login on the device. login reuses a phone number and
 * user id saved in the login_account store. verfy sends a number with an optional verification
 * code, name and avatar URL. On success parse fills the shared User and writes its phone and id
 * back to the store for the next login. clearLoginPhoneFromLocal blanks the store, so login then
 * returns false.
 */
package com.zw.zuji.user;

import android.content.Context;

import com.lf.controler.tools.JSONObjectTool;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;
import com.lf.tool.data_persistence.DataEditor;
import com.lf.tool.data_persistence.DataPersistenceUtil;
import com.lf.tool.data_persistence.FileDataUtil;
import com.zw.zuji.Consts;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginByPhoneLoader extends NetLoader{

	public LoginByPhoneLoader(Context context) {
		super(context);
	}
	/**
	 * 尝试从本地获取登录信息
	 */
	public boolean login(){
		FileDataUtil fileUtil = DataPersistenceUtil.getFileDataUtil(this.getContext(), "login_account");
		String phoneNum = fileUtil.getString("phone_num", "");
		String userId = fileUtil.getString("user_id", "");
		// Both saved values must be non-empty; otherwise nothing is sent and false tells
		// UserManager to fall back to the IMEI login.
		if(phoneNum!=null && !"".equals(phoneNum) && userId!=null && !"".equals(userId)){
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("phone", phoneNum);
			params.put("user_id", userId);
			// The first map is empty; the phone and user id travel in the second.
			this.loadWithParams(new HashMap<String, String>(), params);
			return true;
		}
		return false;
	}
	public void verfy(String userId, String phoneNum, String verficationCode){
		// Name and avatar URL are passed as null, so they are left out of the request.
		this.verfy(userId, phoneNum, verficationCode, null, null);
	}
	public void verfy(String userId, String phoneNum, String verficationCode, String name, String icon_url){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phoneNum);
		params.put("user_id", userId);
		// Null or empty optional values are omitted rather than sent blank; e.g. verfy("7", "123",
		// "", null, null) sends only phone and user_id.
		if(name!=null && name.length()>0){
			params.put("name", name);
		}
		if(icon_url!=null && icon_url.length()>0){
			params.put("icon_url", icon_url);
		}
		if(verficationCode!=null && !"".equals(verficationCode)){
			// The verification code is sent under the key obtain.
			params.put("obtain", verficationCode);
		}
		this.loadWithParams(new HashMap<String, String>(), params);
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
				User user = UserManager.getInstance(getContext()).getUser();
				// fromJson's result is ignored here too, so the values saved below are whatever it
				// managed to set.
				user.fromJson(dataTool);

				FileDataUtil fileUtil = DataPersistenceUtil.getFileDataUtil(this.getContext(), "login_account");
				DataEditor editor = fileUtil.getDataEditor();
				// Saves the phone and id as read back from the reply, so a reply without phone
				// stores "" and the next login returns false.
				editor.putString("phone_num", user.getPhoneNum());
				editor.putString("user_id", user.getId());
				fileUtil.commit();
				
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
		return Consts.getLoginByPhoneTask();
	}
	@Override
	public String getAction() {
		return UserManager.LOGIN_ACTION;
	}
	public void clearLoginPhoneFromLocal() {
		FileDataUtil fileUtil = DataPersistenceUtil.getFileDataUtil(this.getContext(), "login_account");
		DataEditor editor = fileUtil.getDataEditor();
		// Empty strings are written instead of removing the keys; login treats empty the same as
		// missing.
		editor.putString("phone_num", "");
		editor.putString("user_id", "");
		fileUtil.commit();
	}
	
}
