package com.lf.view.tools.introduction;

/**
 * 一条帮助：标题和内容（res/xml/help.xml）
 */
public class HelpItemBean {
	private String mTitle;
	private String mMessage;

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public String getMessage() {
		return mMessage;
	}

	public void setMessage(String message) {
		mMessage = message;
	}
}
