package com.lf.tools.comm;

import android.app.Application;
import android.content.Context;

import com.easemob.chat.EMChat;
import com.lf.tools.log.MyLog;

/**
 * 消息中心：应用登录后登录消息服务（环信），把收到的命令消息交给注册的消息接收器
 */
public class CommunicationCenter {

	private static CommunicationCenter mInstance;

	private MsgHandler mMsgHandler;

	public static CommunicationCenter getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new CommunicationCenter();
		}
		return mInstance;
	}

	/**
	 * 在Application中初始化消息服务，只在应用的主进程中初始化
	 */
	public void initOnApplication(Application application, String processName) {
		if (processName == null || !processName.equals(application.getPackageName())) {
			return;
		}
		EMChat.getInstance().init(application);
		EMChat.getInstance().setCmdMessageListener(new EMChat.CmdMessageListener() {
			@Override
			public void onCmdMessage(EMChat.Message message) {
				// 命令消息：action为要做的事，content为内容
				if (mMsgHandler != null) {
					mMsgHandler.handlerMsg(new MsgBean(message.action, message.content));
				}
			}
		});
	}

	/**
	 * 应用登录后，用应用的用户id登录消息服务
	 */
	public void login(String userId, String password) {
		EMChat.getInstance().login(userId, password, new EMChat.CallBack() {
			@Override
			public void onSuccess() {
				MyLog.d("CommunicationCenter-login success");
			}

			@Override
			public void onError(int code, String message) {
				MyLog.d("CommunicationCenter-login fail:" + code + " " + message);
			}
		});
	}

	/**
	 * 注册消息接收器
	 */
	public void handlerMsg(MsgHandler msgHandler) {
		mMsgHandler = msgHandler;
	}
}
