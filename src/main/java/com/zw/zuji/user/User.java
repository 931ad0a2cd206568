/*
 * Extends the basic user with a phone number, user code, phone type, nickname and two messaging
 * credentials, and fromJson reads all of these after the base fields. getName falls back through
 * other fields when the nickname is empty. The two head-path getters fall back to bundled images,
 * so they never return null or empty. equals treats two users as the same when either their phone
 * numbers or their ids match.
 */
package com.zw.zuji.user;

import com.lf.controler.tools.JSONObjectTool;

public class User extends BaseUser{
	private String mPhoneNum;
	private String mCode;
	private String mPhoneType;//表手机类型
	private String mNick;
	private String mEasemobPassword;
	private String mEaseMobUUid;
	public String getCode() {
		return mCode;
	}
	public void setCode(String code) {
		this.mCode = code;
	}
	public String getPhoneType() {
		return mPhoneType;
	}
	public void setPhoneType(String phoneType) {
		this.mPhoneType = phoneType;
	}

	@Override
	public boolean fromJson(JSONObjectTool jsonObject){
		boolean result;
		// Subclass fields are read only when the base fields parsed; a failure in either returns
		// false, and fields already set keep their values.
		boolean isSuperSuccessed = super.fromJson(jsonObject);
		if(isSuperSuccessed){
			try {
				this.setCode(
						jsonObject.getString("user_code", ""));
				this.setPhoneType(
						jsonObject.getString("phone_type","unknow"));
				this.setNick(jsonObject.getString("nick", ""));
				this.setEasemobPassword(jsonObject.getString("easemob_password", ""));
				this.setEaseMobUUid(jsonObject.getString("easemob_uuid", ""));
				
				this.setPhoneNum(jsonObject.getString("phone", ""));
				result = true;
			} catch (Exception e) {
				result = false;
			}
		}else{
			result = false;
		}
		return result;
	}
	
	@Override
	public String getName() {
		// Takes the first non-empty value among nickname, base name and phone number, then phone
		// type; e.g. with nick "" and name "Sam" it returns "Sam".
		String result = getNick();
		if(result!=null && !"".equals(result)){
			return result;
		}
		result = super.getName();
		if(result!=null && !"".equals(result)){
			return result;
		}
		if(getPhoneNum()!=null && !"".equals(getPhoneNum())){
			return getPhoneNum();
		}
		// This can be null when neither fromJson nor setPhoneType has run.
		return getPhoneType();
	}
	public String getNick() {
		return mNick;
	}
	public void setNick(String nick) {
		this.mNick = nick;
	}
	public String getEasemobPassword() {
		return mEasemobPassword;
	}
	public void setEasemobPassword(String easemobPassword) {
		this.mEasemobPassword = easemobPassword;
	}
	public String getPhoneNum() {
		return mPhoneNum;
	}
	public void setPhoneNum(String phoneNum) {
		mPhoneNum = phoneNum;
	}
	public String getUserHeadPath(){
		// putToString reads the base field directly, so toString still writes the raw path and not
		// this default.
		String result = super.getUserHeadPath();
		if(result==null || "".equals(result)){
			result = "assets/head1.jpg";
		}
		return result;
	}
	/**
	 * @return 在线使用的头像路径，不为空；未绑定手机号时使用另一张默认头像
	 * */
	public String getOnlineHeadPath(){
		// Reads the raw base value so the phone check can choose the image: no avatar and no phone
		// gives head2, and no avatar with a phone gives head1.
		String result = super.getUserHeadPath();
		if(result==null || "".equals(result)){
			if(mPhoneNum==null || "".equals(mPhoneNum)){
				result = "assets/head2.jpg";
			}else{
				result = "assets/head1.jpg";
			}
		}
		return result;
	}
	@Override
	public boolean equals(Object object) {
		if(!(object instanceof User))return false;
		User user = (User)object;
		// Phone number is checked first, so two users with the same phone but different ids are
		// equal; a null phone or null id on the other user never matches.
		if(user.mPhoneNum!=null && user.mPhoneNum.equals(mPhoneNum)){
			return true;
		}else if(user.getId()!=null && user.getId().equals(this.getId())){
			return true;
		}
		return false;
	}
	public String getEaseMobUUid() {
		return mEaseMobUUid;
	}
	public void setEaseMobUUid(String easeMobUUid) {
		this.mEaseMobUUid = easeMobUUid;
	}
	
}
