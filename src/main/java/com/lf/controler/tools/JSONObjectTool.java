package com.lf.controler.tools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject的取值工具：不带默认值的方法在缺少该值时抛出异常
 */
public class JSONObjectTool
{
	private JSONObject mJson;

	public JSONObjectTool(JSONObject json)
	{
		mJson = json;
	}

	public JSONObjectTool(String json) throws JSONException
	{
		mJson = new JSONObject(json);
	}

	public String getString(String key) throws JSONException
	{
		return mJson.getString(key);
	}

	public String getString(String key, String defValue)
	{
		return mJson.has(key) && !mJson.isNull(key) ? mJson.optString(key, defValue) : defValue;
	}

	public int getInt(String key) throws JSONException
	{
		return mJson.getInt(key);
	}

	public int getInt(String key, int defValue)
	{
		return mJson.optInt(key, defValue);
	}

	public JSONObjectTool getJSONObjectTool(String key) throws JSONException
	{
		return new JSONObjectTool(mJson.getJSONObject(key));
	}

	public JSONObjectTool getJSONObjectTool(String key, JSONObjectTool defValue)
	{
		JSONObject json = mJson.optJSONObject(key);
		return json == null ? defValue : new JSONObjectTool(json);
	}
}
