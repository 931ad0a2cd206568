package com.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lf.app.App;
import com.lf.controler.tools.DeviceData;
import com.lf.controler.tools.SoftwareData;
import com.lf.tools.datacollect.DataCollect;
import com.lf.view.tools.activity.NotificationAcitivity;
import com.lf.view.tools.imagecache.CircleImageView;
import com.mobi.tool.R;
import com.zw.zuji.Config;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

public class AccountFragment extends Fragment implements View.OnClickListener {

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(App.layout("fp_layout_account"), null);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		getView().findViewById(App.id("account_layout_settings")).setOnClickListener(this);
		getView().findViewById(App.id("account_layout_notification")).setOnClickListener(this);
		getView().findViewById(App.id("account_button_out_login")).setOnClickListener(this);
		getView().findViewById(App.id("account_button_code")).setOnClickListener(this);
		getView().findViewById(App.id("account_layout_miss")).setOnClickListener(this);
		getView().findViewById(App.id("account_image_head")).setOnClickListener(this);
		getView().findViewById(App.id("account_layout_feedback")).setOnClickListener(this);

		TextView feedbackSummary = (TextView) getView().findViewById(App.id("account_text_feedback_summary"));
		feedbackSummary.setText(Config.mFeedBackSummary);

		IntentFilter filter = new IntentFilter();
		filter.addAction(UserManager.getInstance(getContext()).getAutoLoginAction());
		getContext().registerReceiver(mReceiver, filter);
		showUser();
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			boolean status = intent.getBooleanExtra("baseloader_status", false);
			String message = intent.getStringExtra("message");
			if (!status) {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			} else {
				if (action.equals(UserManager.getInstance(getContext()).getAutoLoginAction())) {
					showUser();
				}
			}
		}
	};

	private void showUser() {
		User user = UserManager.getInstance(getContext()).getUser();
		if (user == null || user.getId() == null || "".equals(user.getId())) {
			UserManager.getInstance(getContext()).login();
			return;
		}
		CircleImageView headImage = (CircleImageView) getView().findViewById(App.id("account_image_head"));
		if (user.getUserHeadPath() != null) {
			headImage.setImagePath(user.getOnlineHeadPath());
		}
		TextView nameText = (TextView) getView().findViewById(App.id("account_text_name"));
		nameText.setText(user.getName());

		EditText nameEdit = (EditText) getView().findViewById(App.id("account_edit_name"));
		nameEdit.setText(user.getName());

		TextView accountText = (TextView) getView().findViewById(App.id("account_text_phone"));

		if (user.getPhoneNum() == null || "".equals(user.getPhoneNum())) {
			accountText.setText(App.string("account_no_phone"));
			getView().findViewById(App.id("account_button_out_login")).setVisibility(View.GONE);
			getView().findViewById(App.id("account_layout_phone")).setOnClickListener(this);
			getView().findViewById(App.id("account_image_head")).setOnClickListener(this);
		} else {
			accountText.setText(user.getPhoneNum());
			getView().findViewById(App.id("account_button_out_login")).setVisibility(View.VISIBLE);
			getView().findViewById(App.id("account_layout_phone")).setOnClickListener(null);
		}

		TextView codeText = (TextView) getView().findViewById(R.id(getContext(), "account_text_code"));
		codeText.setText(user.getCode());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getContext().unregisterReceiver(mReceiver);
	}

	@Override
	public void onClick(View v) {
		if (App.id("account_layout_settings") == v.getId()) {
			Intent intent = new Intent();
			intent.setClass(getContext(), SettingsActivity.class);
			getContext().startActivity(intent);
		} else if (App.id("account_layout_phone") == v.getId() || App.id("account_image_head") == v.getId()) {
			User user = UserManager.getInstance(App.mContext).getUser();
			if (user == null || user.getPhoneNum() == null || user.getPhoneNum().isEmpty()) {
				Intent intent = new Intent();
				intent.setClass(getContext(), LoginActivity2.class);
				getContext().startActivity(intent);
			}
		} else if (App.id("account_layout_notification") == v.getId()) {
			Intent intent = new Intent();
			intent.setClass(getContext(), NotificationAcitivity.class);
			getContext().startActivity(intent);
		} else if (App.id("account_button_code") == v.getId()) {
			Intent intent = new Intent();
			intent.setClass(getContext(), ShareActivity.class);
			getContext().startActivity(intent);
		} else if (App.id("account_button_out_login") == v.getId()) {
			DataCollect.getInstance(getContext()).onceEvent(getContext(), "click_login_out");
			UserManager.getInstance(App.mContext).clearLoginPhoneFromLocal();

			((Activity) getContext()).moveTaskToBack(true);
			System.exit(0);

		} else if (App.id("account_layout_miss") == v.getId()) {

			Intent intent = new Intent();
			intent.setClass(getContext(), LostPeopleActivity.class);

			User user = UserManager.getInstance(App.mContext).getUser();

			if (user != null) {
				String id = user.getId();
				if (id != null && !"".equals(id)) {
					intent.putExtra("user_id", id);
				}
			}

			intent.putExtra("title", App.string("account_miss"));

			getContext().startActivity(intent);
		} else if (App.id("account_layout_feedback") == v.getId()) {

			Intent intent = new Intent(getActivity(), com.easemob.helpdeskdemo.ui.LoginActivity.class);
			intent.putExtra("title", Config.mFeedBackSummary);
			intent.putExtra("message_from", DeviceData.getImei(App.mContext));
			intent.putExtra("password", "YOUR_PASSWORD");
			intent.putExtra("userId", App.string("ease_customer_account"));
			intent.putExtra("message_to", "fankui");
			String appName = App.string("app_name");
			String osVer = DeviceData.getOSUserVer();
			String softVer = SoftwareData.getVersionName(App.mContext);
			intent.putExtra("description", appName + " " + softVer + " " + osVer);
			startActivity(intent);
		}
	}

	@CallSuper
	@Override
	public void onResume() {
		super.onResume();

		if (getView() != null) {
			((TextView) getView().findViewById(App.id("account_text_feedback_summary"))).setText(Config.mFeedBackSummary);
			if (Config.showFeedback("account")) {
				getView().findViewById(App.id("account_layout_feedback")).setVisibility(View.VISIBLE);
			} else {
				getView().findViewById(App.id("account_layout_feedback")).setVisibility(View.GONE);
			}
		}
	}
}
