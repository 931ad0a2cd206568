/*
 * Holds a user's basic identity, which is an id, a name, an avatar path and a numeric type, and
 * converts it to and from JSON. fromString parses JSON text and hands the object to fromJson,
 * which subclasses extend. toString goes the other way through putToString, which subclasses can
 * also extend. Two users are equal when their ids match.
 */
package com.zw.zuji.user;

import com.lf.controler.tools.JSONObjectTool;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BaseUser {
	private String mId;
	private String mName;
	private String mUserHeadPath;
	/**
	 * -1 marks a type that was never set or was missing from the JSON.
	 */
	private int mType=-1;
	public BaseUser(){
		
	}
	public String getId() {
		return mId;
	}
	
	public void setId(String id) {
		this.mId = id;
	}
	public String getName() {
		return mName;
	}
	public void setName(String name) {
		this.mName = name;
	}
	public String getUserHeadPath() {
		return mUserHeadPath;
	}
	public void setUserHeadPath(String userHeadPath) {
		this.mUserHeadPath = userHeadPath;
	}
	
	public int getType() {
		return mType;
	}
	public void setType(int type) {
		this.mType = type;
	}
	/**
	 * 根据提供的JSON字符串生成对象<br>
	 * 
	 * @param userString
	 *            json字符串
	 * @throws JSONException
	 *             字符串不是正确的JSON格式时抛出此异常
	 * @throws Exception
	 *             用户字段转换异常
	 */
	public void fromString(String userString) throws JSONException, Exception{
		JSONTokener jsonTokener = new JSONTokener(userString);
		// The cast throws if the text is a JSON array or a bare value rather than an object, and
		// that exception reaches the caller.
		JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
		JSONObjectTool jot = new JSONObjectTool(jsonObject);
		fromJson(jot);
	}
	
	public boolean fromJson(JSONObjectTool jsonObject){
		boolean result;
		try {
			this.setId(jsonObject.getString("user_id", ""));
			// Falls back to by_tracker_id when user_id is absent or empty.
			if("".equals(getId())){
				this.setId(jsonObject.getString("by_tracker_id", ""));
			}
			this.setName(jsonObject
					.getString("name", ""));
			this.setUserHeadPath(jsonObject.getString("icon_url", ""));
			this.setType(jsonObject.getInt("type", -1));
			result = true;
		} catch (Exception e) {
			result = false;
		}
		return result;
		
	}
	
	/**
	 * 返回当前对象在json格式的字符串，不包含图片信息。此信息不可用于生成用户图片缓存文件。
	 */
	public String toString() {
		JSONObject jsonObject = new JSONObject();
		try {
			putToString(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			// Returns null rather than partial JSON when a put fails.
			return null;
		}
		return jsonObject.toString();
	}
	protected void putToString(JSONObject jsonObject) throws JSONException {
		jsonObject.put("user_id",this.getId());
		// A null name or avatar path is left out of the output, while user_id and type are put
		// every time.
		if(mName != null) jsonObject.put("name",mName);
		if(mUserHeadPath != null) jsonObject.put("icon_url", mUserHeadPath);
		jsonObject.put("type", mType);
	}

	@Override
	public boolean equals(Object object) {
		// A user whose id is null equals nothing, not even itself.
		if(object==null || !(object instanceof BaseUser) || mId==null)return false;
		return mId.equals(((BaseUser)object).getId());
	}
	
}
