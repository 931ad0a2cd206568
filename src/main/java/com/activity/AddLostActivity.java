package com.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lf.app.App;
import com.lf.view.tools.activity.FileUpLoadActivity;
import com.lf.view.tools.imagecache.MyImageView;
import com.zw.zuji.miss.MissInfoUploader;
import com.zw.zuji.user.UserManager;

import java.util.HashMap;

public class AddLostActivity extends Activity implements View.OnClickListener {

	private MissInfoUploader mMissInfoUploader;
	private String mImageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(App.layout("fp_activity_add_lost"));
		findViewById(App.id("add_lost_edit_born")).setOnClickListener(this);
		findViewById(App.id("add_lost_edit_time")).setOnClickListener(this);
		findViewById(App.id("add_lost_image_icon")).setOnClickListener(this);
		findViewById(App.id("add_lost_button_publish")).setOnClickListener(this);
		findViewById(App.id("add_lost_radio_man")).setOnClickListener(this);
		findViewById(App.id("add_lost_radio_women")).setOnClickListener(this);
		findViewById(App.id("add_lost_image_man")).setEnabled(true);
		findViewById(App.id("add_lost_image_women")).setEnabled(false);

		mMissInfoUploader = new MissInfoUploader(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(mMissInfoUploader.getAction());
		registerReceiver(mReceiver, filter);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == App.id("add_lost_edit_born")) {
			DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
					TextView born = (TextView) findViewById(App.id("add_lost_edit_born"));
					born.setText(new StringBuilder().append(year).append("-").append(month + 1).append("-").append(dayOfMonth));
					born.setTextColor(App.color("module_1_text_1"));
				}
			}, 2010, 0, 1);
			dialog.show();
		} else if (v.getId() == App.id("add_lost_edit_time")) {
			DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
					TextView time = (TextView) findViewById(App.id("add_lost_edit_time"));
					time.setText(new StringBuilder().append(year).append("-").append(month + 1).append("-").append(dayOfMonth));
					time.setTextColor(App.color("module_1_text_1"));
				}
			}, 2010, 0, 1);
			dialog.show();
		} else if (v.getId() == App.id("add_lost_image_icon")) {
			Intent intent = new Intent();
			intent.setClass(this, FileUpLoadActivity.class);
			intent.putExtra("URL", "http://www.app-server.example/track/upLoadPicture.json");
			intent.putExtra("IMAGE_WIGTH", 300);
			intent.putExtra("IMAGE_HEIGHT", 300);
			startActivityForResult(intent, 2139);
		} else if (v.getId() == App.id("add_lost_button_publish")) {

			HashMap<String, String> postMap = new HashMap<String, String>();
			if (mImageUrl != null && !"".equals(mImageUrl)) {
				postMap.put("image", mImageUrl);
			}
			String name = ((EditText) findViewById(App.id("add_lost_edit_name"))).getText().toString();
			if (name != null && !"".equals(name)) {
				postMap.put("name", name);
			}
			String birthday = ((TextView) findViewById(App.id("add_lost_edit_born"))).getText().toString();
			if (birthday != null && !"".equals(birthday)) {
				postMap.put("birthday", birthday);
			}
			String miss = ((TextView) findViewById(App.id("add_lost_edit_time"))).getText().toString();
			if (miss != null && !"".equals(miss)) {
				postMap.put("miss_time", miss);
			}
			String detail = ((EditText) findViewById(App.id("add_lost_edit_detail"))).getText().toString();
			if (detail != null && !"".equals(detail)) {
				postMap.put("info", detail);
			}
			String address = ((TextView) findViewById(App.id("add_lost_edit_address"))).getText().toString();
			if (address != null && !"".equals(address)) {
				postMap.put("adress", address);
			}
			String phone = ((EditText) findViewById(App.id("add_lost_edit_phone"))).getText().toString();
			if (phone != null && !"".equals(phone)) {
				postMap.put("phone", phone);
			}
			String qq = ((EditText) findViewById(App.id("add_lost_edit_qq"))).getText().toString();
			if (qq != null && !"".equals(qq)) {
				postMap.put("qq", qq);
			}

			// "0" for male, "1" for female
			boolean manEnable = findViewById(App.id("add_lost_image_man")).isEnabled();
			if (manEnable) {
				postMap.put("sex", "0");
			} else {
				postMap.put("sex", "1");
			}

			postMap.put("user_id", UserManager.getInstance(App.mContext).getUser().getId());
			mMissInfoUploader.loadWithParams(null, postMap);

		} else if (v.getId() == App.id("add_lost_radio_man")) {
			findViewById(App.id("add_lost_image_man")).setEnabled(true);
			findViewById(App.id("add_lost_image_women")).setEnabled(false);
		} else if (v.getId() == App.id("add_lost_radio_women")) {
			findViewById(App.id("add_lost_image_man")).setEnabled(false);
			findViewById(App.id("add_lost_image_women")).setEnabled(true);
		}
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (action.equals(mMissInfoUploader.getAction())) {
				boolean status = intent.getBooleanExtra("baseloader_status", false);
				if (status) {
					Toast.makeText(AddLostActivity.this, App.string("add_lost_publish_success"), Toast.LENGTH_LONG).show();
					finish();
				} else {
					String message = intent.getStringExtra("message");
					Toast.makeText(AddLostActivity.this, message, Toast.LENGTH_LONG).show();
				}
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 2139) {
			if (resultCode == RESULT_OK) {
				mImageUrl = data.getStringExtra("url");
				MyImageView headImage = (MyImageView) findViewById(App.id("add_lost_image_icon"));
				headImage.setImagePath(mImageUrl);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMissInfoUploader.release();
		unregisterReceiver(mReceiver);
	}
}
