/*
 * Gathers string keys and integer codes used across the demo's screens. It extends EaseConstant so
 * callers reach both sets through one class name. The values are plain literals with no logic, so
 * code that writes and later reads an Intent extra or message attribute must use the same constant
 * for the lookup to match.
 */
package com.easemob.helpdeskdemo;

import com.easemob.easeui.EaseConstant;

public class Constant extends EaseConstant{
	
	public static final String CHAT_ROBOT = "item_robots";
	
	public static final String INTENT_EXTRA_RECEIVER_NICKNAME = "receiver_nick_name";
	public static final String INTENT_EXTRA_RECEIVER_AVATAR = "receiver_avatar";
	public static final String INTENT_EXTRA_MESSAGE_FROM = "message_from";
	public static final String INTENT_EXTRA_SKILL_GROUP = "message_to";
	
	
	
	
	
	public static final String INTENT_EXTRA_USER_NICKNAME = "userNickname";
	public static final String INTENT_EXTRA_USER_AVATAR = "avatar";
	public static final String INTENT_EXTRA_TRUE_NAME = "trueName";
	public static final String INTENT_EXTRA_COMPANY_NAME = "companyName";
	public static final String INTENT_EXTRA_ACTIVITY_TITLE = "title";
	public static final String INTENT_EXTRA_DESCRIPTION = "description";
	public static final String INTENT_EXTRA_EMAIL = "email";
	public static final String INTENT_EXTRA_PHONE = "phone";
	public static final String INTENT_EXTRA_QQ = "qq";
	public static final String INTENT_EXTRA_PASSWORD = "password";
	
	/**
	 * Key pair for passing an index and its text content together in one Intent.
	 */
	public static final String MODIFY_ACTIVITY_INTENT_INDEX = "index";
	public static final String MODIFY_ACTIVITY_INTENT_CONTENT = "content";
	
	/**
	 * Four distinct codes, 0 through 3; any switch on them depends on each value staying unique.
	 */
	public static final int MODIFY_INDEX_DEFAULT = 0;
	public static final int MODIFY_INDEX_APPKEY = 1;
	public static final int MODIFY_INDEX_ACCOUNT = 2;
	public static final int MODIFY_INDEX_NICK = 3;
	
	public static final String WEICHAT_MSG = "weichat";
	
	/**
	 * Attribute key for a message type, with the two values defined below it.
	 */
	public static final String MESSAGE_ATTR_MSGTYPE = "msgtype";
	public static final String MESSAGE_TO_DUIHUAN = "duihuan";
	public static final String MESSAGE_TO_FANKUI = "fankui";
	//被管理员删除账号
	public static final String ACCOUNT_REMOVED = "account_removed";
	//异地登录，被挤掉线
	public static final String ACCOUNT_CONFLICT = "conflict";



	/**
	 * These keys share the item_ prefix with CHAT_ROBOT above.
	 */
	public static final String GROUP_USERNAME = "item_groups";
	public static final String CHAT_ROOM = "item_chatroom";
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
}
