/*
 * Single app-wide owner of the current User and of the two login loaders that fill it. login
 * prefers a phone login saved on the device and falls back to the IMEI login only when none is
 * saved. The verfy methods send a phone number together with the current user's id. getLoginStatus
 * reports whichever loader is active. The application context is kept instead of the caller's
 * context.
 */
package com.zw.zuji.user;

import android.content.Context;

import com.lf.controler.tools.download.helper.NetLoader;

public class UserManager{
	public static String LOGIN_ACTION = "zj_login";
	private static UserManager mInstance;
	public static UserManager getInstance(Context context){
		if(mInstance==null){
			mInstance = new UserManager(context);
		}
		return mInstance;
	}
	private Context mContext;
	private LoginByIMEILoader mLoginByIMEILoader;
	private LoginByPhoneLoader mLoginByPhoneLoader;
	private User mUser;
	private UserManager(Context context){
		mContext = context.getApplicationContext();
		mUser = new User();
		mLoginByIMEILoader = new LoginByIMEILoader(mContext);
		mLoginByPhoneLoader = new LoginByPhoneLoader(mContext);
	}
	/**
	 * 自动登录
	 * 优先使用本地文件中保存的手机号登录信息
	 */
	public void login(){
		// Repeated calls do not start a new phone login while one is running or after one has
		// succeeded.
		if(isLoadingOrLoaded(mLoginByPhoneLoader)){
			//正在加载或已成功，不需要处理
			return;
		}
		boolean result = mLoginByPhoneLoader.login();
		// The fallback runs only when no saved phone login exists; if a phone request later fails,
		// IMEI is not tried from here.
		if(!result){
			if(isLoadingOrLoaded(mLoginByIMEILoader)){
				//正在加载或已成功，不需要处理
				return;
			}
			mLoginByIMEILoader.login();
		}
	}
	/**
	 * 将手机号及验证码发送到服务器验证
	 */
	public void verfy(String phoneNum, String code){
		// Sends the current User's id, which an earlier login sets and which is null if no login
		// has filled it yet.
		this.mLoginByPhoneLoader.verfy(mUser.getId(), phoneNum, code);
	}
	/**
	 * 将手机号及验证码发送到服务器验证
	 */
	public void verfy(String phoneNum, String code, String name, String icon_url){
		this.mLoginByPhoneLoader.verfy(mUser.getId(), phoneNum, code, name, icon_url);
	}
	public void loginByThirdPlatform(AccountPlatform account){
	}
	public User getUser(){
		return mUser;
	}
	public String getAutoLoginAction(){
		return LOGIN_ACTION;
	}
	public NetLoader.EnumLoadingStatus getLoginStatus(){
		//用手机号登录时（正在加载或已成功）按它的结果
		if(isLoadingOrLoaded(mLoginByPhoneLoader)){
			return mLoginByPhoneLoader.getLoadingStaus();
		}
		// Otherwise the IMEI loader's status is reported, even if that loader has never run.
		return mLoginByIMEILoader.getLoadingStaus();
	}
	private static boolean isLoadingOrLoaded(NetLoader loader){
		// Counts only Loading and LoadSuccess, so a failed loader may be started again.
		return loader.getLoadingStaus() == NetLoader.EnumLoadingStatus.Loading 
				|| loader.getLoadingStaus() == NetLoader.EnumLoadingStatus.LoadSuccess;
	}
	public void clearLoginPhoneFromLocal() {
		this.mLoginByPhoneLoader.clearLoginPhoneFromLocal();
	}
	
	
}
