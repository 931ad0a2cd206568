package com.easemob.helpdeskdemo;

import android.content.Context;

import com.easemob.chat.EMChat;

/**
 * 客服（微秘书）模块的初始化
 */
public class DemoHelper
{
	private static DemoHelper instance;

	public synchronized static DemoHelper getInstance()
	{
		if( instance == null ) { instance = new DemoHelper(); }
		return instance;
	}

	public void init(Context context)
	{
		EMChat.getInstance().init(context);
	}
}
