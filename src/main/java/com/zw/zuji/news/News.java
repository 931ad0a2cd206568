package com.zw.zuji.news;

import com.lf.controler.tools.JSONObjectTool;

/**
 * 新闻
 */
public class News {

	private String mId;
	private String mTitle;
	private String mUrl;
	private String mImage;
	private String mTime;

	/**
	 * @return 缺少标题或地址时返回false
	 */
	public boolean fromJson(JSONObjectTool json) {
		mId = json.getString("id", "");
		mTitle = json.getString("title", "");
		mUrl = json.getString("url", "");
		mImage = json.getString("image", "");
		mTime = json.getString("time", "");
		return mTitle.length() > 0 && mUrl.length() > 0;
	}

	public String getTitle() {
		return mTitle;
	}
}
