// Stand-in for the Easemob SDK's EMChat (the messaging and sign-in service can't be had): a plain service kept in
// memory. It accepts a login, keeps each conversation's messages (with the attributes sent with them), and hands a
// command message delivered to the logged-in user to the registered listener (one delivered before that user logs in
// waits until he does).
package com.easemob.chat;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChat
{
	/** one message: a text (kept in the conversation), or a command (action and content) */
	public static class Message
	{
		public String from;
		public String to;
		public String text;
		public String action;
		public String content;
		/** the attributes sent with the message (name -> value) */
		public HashMap<String, Object> attributes = new HashMap<String, Object>();
	}

	public interface CallBack
	{
		void onSuccess();

		void onError(int code, String message);
	}

	public interface CmdMessageListener
	{
		void onCmdMessage(Message message);
	}

	private static EMChat mInstance;

	private Context mContext;
	private String mAppkey;
	private String mCurrentUser;
	private CmdMessageListener mCmdListener;
	private HashMap<String, List<Message>> mConversations = new HashMap<String, List<Message>>();
	private List<Message> mPendingCmds = new ArrayList<Message>();

	public static synchronized EMChat getInstance()
	{
		if( mInstance == null ) { mInstance = new EMChat(); }
		return mInstance;
	}

	public void init(Context context)
	{
		mContext = context.getApplicationContext();
	}

	public void setAppkey(String appkey)
	{
		mAppkey = appkey;
	}

	/** any non-empty user name is accepted, once init has been called */
	public void login(String user, String password, CallBack callBack)
	{
		if( mContext == null || user == null || user.length() == 0 )
		{
			if( callBack != null ) { callBack.onError(-1, "not initialized or no user name"); }
			return;
		}
		mCurrentUser = user;
		if( callBack != null ) { callBack.onSuccess(); }
		for( Message message : new ArrayList<Message>(mPendingCmds) )
		{
			if( user.equals(message.to) )
			{
				mPendingCmds.remove(message);
				deliverCmdMessage(message.from, message.to, message.action, message.content);
			}
		}
	}

	public String getCurrentUser()
	{
		return mCurrentUser;
	}

	public void setCmdMessageListener(CmdMessageListener listener)
	{
		mCmdListener = listener;
	}

	/** the logged-in user sends a text, with its attributes, to another user: it goes into their conversation */
	public Message sendTextMessage(String to, String text, Map<String, Object> attributes)
	{
		Message message = new Message();
		message.from = mCurrentUser;
		message.to = to;
		message.text = text;
		message.attributes.putAll(attributes);
		getConversation(to).add(message);
		return message;
	}

	/** the messages exchanged with that user */
	public synchronized List<Message> getConversation(String user)
	{
		List<Message> conversation = mConversations.get(user);
		if( conversation == null )
		{
			conversation = new ArrayList<Message>();
			mConversations.put(user, conversation);
		}
		return conversation;
	}

	/** the service delivers a command message (as a push from the back end would) */
	public void deliverCmdMessage(String from, String to, String action, String content)
	{
		Message message = new Message();
		message.from = from;
		message.to = to;
		message.action = action;
		message.content = content;
		if( to != null && to.equals(mCurrentUser) && mCmdListener != null )
		{
			mCmdListener.onCmdMessage(message);
		}
		else
		{
			mPendingCmds.add(message);
		}
	}
}
