package com.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lf.app.App;
import com.lf.tools.datacollect.DataCollect;
import com.zw.zuji.relation.RelationManager;
import com.zw.zuji.relation.Tracked;
import com.zw.zuji.user.UserManager;

/**
 * 微信定位：把请求位置的链接通过微信发给关注的人
 */
public class WechatSendActivity extends Activity implements View.OnClickListener {
	private String mBySendId;
	private String mContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(App.layout("fp_activity_wechat_send"));

		mBySendId = getIntent().getStringExtra("by_send_id");
		Tracked tracked = mBySendId == null ? null : RelationManager.getInstance(App.mContext).getTracked(mBySendId);
		if (tracked == null) {
			finish();
			return;
		}

		// 对方
		((TextView) findViewById(App.id("wechat_send_text_content"))).setText(tracked.getName());

		// 请求位置的链接：对方打开后把位置发给我，记在这个关联关系下
		mContent = App.string("user_details_location_share_content")
				+ "http://www.locshare.example/address.html?userid=" + UserManager.getInstance(App.mContext).getUser().getId()
				+ "&by_send_id=" + mBySendId;
		((TextView) findViewById(App.id("wechat_send_text_msg_content"))).setText(mContent);

		findViewById(App.id("wechat_send_button_wechat")).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == App.id("wechat_send_button_wechat")) {
			Intent intentToWX = new Intent(Intent.ACTION_SEND);
			intentToWX.setType("text/plain");
			intentToWX.putExtra(Intent.EXTRA_TITLE, App.string("user_details_location_share_title"));
			intentToWX.putExtra(Intent.EXTRA_SUBJECT, App.string("user_details_location_share_title"));
			intentToWX.putExtra(Intent.EXTRA_TEXT, mContent);
			intentToWX.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
			Toast.makeText(App.mContext, App.string("wechat_launch_wechat"), Toast.LENGTH_LONG).show();
			try {
				startActivity(intentToWX);
			} catch (Exception e) {
				Toast.makeText(App.mContext, App.string("wechat_launch_err"), Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		DataCollect.getInstance(this).onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		DataCollect.getInstance(this).onPause(this);
	}
}
