// Stand-in for the Easemob EaseUI library's EaseConstant: the extras of its chat screens.
package com.easemob.easeui;

public class EaseConstant
{
	public static final int CHATTYPE_SINGLE = 1;

	public static final String EXTRA_CHAT_TYPE = "chatType";
	public static final String EXTRA_USER_ID = "userId";
}
