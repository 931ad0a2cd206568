package com.easemob.helpdeskdemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.easemob.chat.EMChat;
import com.easemob.helpdeskdemo.Constant;

/**
 * 联系客服：以message_from登录消息服务，然后打开和客服账号（userId）的会话
 */
public class LoginActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		String from = getIntent().getStringExtra(Constant.INTENT_EXTRA_MESSAGE_FROM);
		String password = getIntent().getStringExtra(Constant.INTENT_EXTRA_PASSWORD);
		if( from != null && from.equals(EMChat.getInstance().getCurrentUser()) )
		{
			// 已经登录过
			toChatActivity();
			return;
		}
		EMChat.getInstance().login(from, password, new EMChat.CallBack()
		{
			@Override
			public void onSuccess()
			{
				toChatActivity();
			}

			@Override
			public void onError(int code, String message)
			{
				Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}

	private void toChatActivity()
	{
		// 带上标题、客服账号、技能组、描述等
		Intent intent = new Intent(this, MyChatActivity.class);
		intent.putExtras(getIntent());
		startActivity(intent);
		finish();
	}
}
