package com.easemob.helpdeskdemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChat;
import com.easemob.helpdeskdemo.Constant;
import com.lf.app.App;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天界面：标题、消息列表、输入框和发送按钮
 */
public class ChatActivity extends Activity implements View.OnClickListener
{
	/** 对方的账号 */
	protected String toChatUsername;
	private EditText mEditText;
	private ArrayAdapter<String> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(App.layout("em_activity_chat"));

		toChatUsername = getIntent().getStringExtra(Constant.EXTRA_USER_ID);
		String title = getIntent().getStringExtra(Constant.INTENT_EXTRA_ACTIVITY_TITLE);
		((TextView) findViewById(App.id("title_bar"))).setText(title == null || title.equals("") ? toChatUsername : title);

		mEditText = (EditText) findViewById(App.id("et_sendmessage"));
		mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		((ListView) findViewById(App.id("message_list"))).setAdapter(mAdapter);
		findViewById(App.id("btn_send")).setOnClickListener(this);
		refresh();
	}

	@Override
	public void onClick(View v)
	{
		if( v.getId() == App.id("btn_send") )
		{
			String text = mEditText.getText().toString();
			if( text.trim().length() > 0 )
			{
				// 技能组和描述随消息发给客服
				HashMap<String, Object> attributes = new HashMap<String, Object>();
				attributes.put(Constant.WEICHAT_MSG, getWeichat());
				EMChat.getInstance().sendTextMessage(toChatUsername, text, attributes);
				mEditText.setText("");
				refresh();
			}
		}
	}

	/** 客服收到的访客信息：技能组（queueName）和描述（visitor.description） */
	private JSONObject getWeichat()
	{
		JSONObject weichat = new JSONObject();
		try
		{
			weichat.put("queueName", getIntent().getStringExtra(Constant.INTENT_EXTRA_SKILL_GROUP));
			weichat.put("visitor", new JSONObject().put("description", getIntent().getStringExtra(Constant.INTENT_EXTRA_DESCRIPTION)));
		}
		catch( JSONException e )
		{
			e.printStackTrace();
		}
		return weichat;
	}

	/** 显示会话中的消息 */
	private void refresh()
	{
		mAdapter.clear();
		for( EMChat.Message message : EMChat.getInstance().getConversation(toChatUsername) )
		{
			mAdapter.add(message.text);
		}
	}
}
