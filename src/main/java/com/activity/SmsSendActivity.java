/*
 * Sends a location SMS for the relation named by the "by_send_id" extra. onCreate registers a
 * receiver and closes at once without that extra. Otherwise it fills the phone field from the
 * matching Tracked. onClick checks the number and calls LocationManager.sendSms, then shows a wait
 * dialog tagged "send_sms". The receiver closes that dialog on any send-SMS broadcast, and on
 * success shows a toast, records events and finishes. onDestroy unregisters the receiver.
 */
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
import com.lf.tools.datacollect.DataCollect;
import com.lf.view.tools.DialogManager;
import com.zw.view.EditTextHelper;
import com.zw.zuji.Config;
import com.zw.zuji.location.LocationManager;
import com.zw.zuji.relation.RelationManager;
import com.zw.zuji.relation.Tracked;
import com.zw.zuji.user.UserManager;

public class SmsSendActivity extends Activity implements View.OnClickListener {
	private String mBySendId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(App.layout("fp_activity_sms_send"));

		// 监听广播
		IntentFilter filter = new IntentFilter();
		filter.addAction(UserManager.getInstance(this).getAutoLoginAction());
		filter.addAction(LocationManager.getInstance(this).sendSmsAction());
		// Registering before the finish() check matters: onDestroy unregisters no matter what, and
		// unregistering a receiver that was never registered throws IllegalArgumentException.
		registerReceiver(mReceiver, filter);

		mBySendId = getIntent().getStringExtra("by_send_id");
		if (mBySendId == null) {
			finish();
			return;
		}

		findViewById(App.id("sms_send_button_send")).setOnClickListener(this);

		// 编辑处理
		EditTextHelper.init(this, findViewById(App.id("edit_layout")));

		Tracked tracked = RelationManager.getInstance(App.mContext).getTracked(mBySendId);
		// The field is only filled when the Tracked has a non-empty phone number.
		if (tracked.getPhoneNum() != null && !tracked.getPhoneNum().isEmpty()) {
			// 电话
			EditText editText = ((EditText) findViewById(App.id("edit_edit")));
			editText.setText(tracked.getPhoneNum());
		}
	}

	@Override
	public void onClick(View view) {
		if (App.id("sms_send_button_send") == view.getId()) {
			DataCollect.getInstance(App.mContext).addEvent(this, "user_details_click_send_sms");

			if (mBySendId != null) {
				EditText editText = ((EditText) findViewById(App.id("edit_edit")));
				String phone = editText.getText().toString();
				// toString never returns null, so only length is checked: a 10-digit number is
				// rejected, and 11 or more characters pass.
				if (phone == null || phone.length() < 11) {
					Toast.makeText(App.mContext, App.string("map_phone_wrong"), Toast.LENGTH_SHORT).show();
					return;
				} else {
					RelationManager.getInstance(App.mContext).getTracked(mBySendId);
					// 发送定位短信
					LocationManager.getInstance(this).sendSms(mBySendId, phone, Config.mIsFake);

					View waitView = View.inflate(this, App.layout("base_layout_wait_dialog"), null);
					// The "send_sms" tag lets the receiver cancel this dialog when the result
					// broadcast arrives.
					DialogManager.getDialogManager().onShow(this, waitView, null, "send_sms", null);
				}
			}
		}
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			// Defaults to false when the broadcast carries no status.
			boolean isSuccess = intent.getBooleanExtra("baseloader_status", false);

			// The dialog is dismissed on failure too, so the user can edit the number and send
			// again.
			if (action.equals(LocationManager.getInstance(App.mContext).sendSmsAction())) {
				DialogManager.getDialogManager().onCancel(SmsSendActivity.this, "send_sms");
			}

			// Only a successful send-SMS broadcast closes the activity.
			if (isSuccess && action.equals(LocationManager.getInstance(App.mContext).sendSmsAction())) {
				Toast.makeText(App.mContext, "发送成功", Toast.LENGTH_SHORT).show();
				DataCollect.getInstance(App.mContext).addEvent(SmsSendActivity.this, "send_sms_success");
				DataCollect.getInstance(App.mContext).onceEvent(SmsSendActivity.this, "send_sms_success_once");

				finish();
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every result, with its codes, to EditTextHelper together with the edit layout.
		EditTextHelper.onActivityResult(this, findViewById(App.id("edit_layout")), requestCode, resultCode, data);
	}
}
