package com.lf.tools.comm;

/**
 * 一条消息：做什么（dowhat）和内容（content，一般为json）
 */
public class MsgBean {
	private String mDowhat;
	private String mContent;

	public MsgBean(String dowhat, String content) {
		mDowhat = dowhat;
		mContent = content;
	}

	public String getDowhat() {
		return mDowhat;
	}

	public String getContent() {
		return mContent;
	}
}
