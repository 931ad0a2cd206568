package com.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lf.app.App;
import com.zw.zuji.user.UserManager;

/**
 * 绑定手机号：输入手机号获取验证码，再用验证码登录
 */
public class LoginActivity2 extends Activity implements View.OnClickListener {

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean isSuccess = intent.getBooleanExtra("baseloader_status", false);
			if (isSuccess) {
				finish();
			} else {
				// 获取验证码时服务器回答验证码已发送
				Toast.makeText(context, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(App.layout("fp_activity_login"));
		findViewById(App.id("login_button_verfication")).setOnClickListener(this);
		findViewById(App.id("login_button_login")).setOnClickListener(this);
		registerReceiver(mReceiver, new IntentFilter(UserManager.getInstance(this).getAutoLoginAction()));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
	}

	@Override
	public void onClick(View v) {
		String phone = ((EditText) findViewById(App.id("login_edit_phone"))).getText().toString().trim();
		if (phone.isEmpty()) {
			Toast.makeText(this, App.string("login_phone_err"), Toast.LENGTH_SHORT).show();
			return;
		}
		if (App.id("login_button_verfication") == v.getId()) {
			UserManager.getInstance(this).verfy(phone, "");
		} else if (App.id("login_button_login") == v.getId()) {
			String code = ((EditText) findViewById(App.id("login_edit_verfication"))).getText().toString().trim();
			UserManager.getInstance(this).verfy(phone, code);
		}
	}
}
