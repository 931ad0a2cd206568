package com.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.activity.AddLostActivity;
import com.activity.NoteActivity;
import com.activity.PlugActivity;
import com.activity.SearchLostActivity;
import com.activity.UserDetailsActivity;
import com.lf.app.App;
import com.lf.view.tools.DialogClickListener;
import com.lf.view.tools.DialogManager;
import com.zw.view.TrackedAdapter;
import com.zw.zuji.location.LocationLoader;
import com.zw.zuji.location.MsgLocationLoader;
import com.zw.zuji.relation.RelationManager;
import com.zw.zuji.relation.Tracked;
import com.zw.zuji.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 主界面：关注的人、寻人、发现、我的 四个标签
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, DialogClickListener {
	// 走失信息列表每行的条数
	public static int mColumnCount = 1;
	// 走失信息列表项的布局名
	public static String mItemLayout = "fp_2_layout_item_miss";

	private static final String[] TABS = { "main_tab_1", "main_tab_2", "main_tab_3", "main_tab_4" };
	private static final String[] CONTENTS = { "trackeds_list_trackeds", "main_layout_lost", "main_layout_find", "main_layout_me" };

	private ArrayList<Tracked> mTrackeds = new ArrayList<Tracked>();
	private TrackedAdapter mAdapter;

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			boolean status = intent.getBooleanExtra("baseloader_status", false);
			if (action.equals(UserManager.getInstance(App.mContext).getAutoLoginAction())) {
				if (status) {
					RelationManager.getInstance(App.mContext).loadTrackeds();
				}
			} else if (action.equals(RelationManager.getInstance(App.mContext).addTrackedAction())) {
				if (status) {
					RelationManager.getInstance(App.mContext).loadTrackeds();
				} else {
					Toast.makeText(context, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
				}
			} else if (action.equals(RelationManager.getInstance(App.mContext).loadTrackedsAction())) {
				showTrackeds(true);
			} else {
				showTrackeds(false);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(App.layout("fp_activity_main"));
		for (String tab : TABS) {
			findViewById(App.id(tab)).setOnClickListener(this);
		}
		findViewById(App.id("main_button_add_lost")).setOnClickListener(this);
		findViewById(App.id("main_button_search_lost")).setOnClickListener(this);
		mAdapter = new TrackedAdapter(this, mTrackeds);
		ListView list = (ListView) findViewById(App.id("trackeds_list_trackeds"));
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(this);

		IntentFilter filter = new IntentFilter(UserManager.getInstance(App.mContext).getAutoLoginAction());
		filter.addAction(RelationManager.getInstance(App.mContext).loadTrackedsAction());
		filter.addAction(RelationManager.getInstance(App.mContext).addTrackedAction());
		filter.addAction(LocationLoader.getInstance(App.mContext).getAction());
		filter.addAction(MsgLocationLoader.getInstance(App.mContext).getAction());
		registerReceiver(mReceiver, filter);
		showTab(0);

		startActivity(new Intent(this, PlugActivity.class));
		// 须知未读时须知显示在最上面
		if (!getSharedPreferences("note", MODE_PRIVATE).getBoolean("readed", false)) {
			startActivity(new Intent(this, NoteActivity.class));
		}
	}

	// 每次回到前台时重新加载关注的人（以及每个人的位置和短信定位）
	@Override
	protected void onResume() {
		super.onResume();
		RelationManager.getInstance(App.mContext).loadTrackeds();
	}

	// 显示关注的人；列表刚加载时再加载每个人的位置
	private void showTrackeds(boolean loadLocations) {
		mTrackeds.clear();
		ArrayList<Tracked> trackeds = RelationManager.getInstance(App.mContext).get();
		if (trackeds != null) {
			mTrackeds.addAll(trackeds);
		}
		if (loadLocations) {
			for (Tracked tracked : mTrackeds) {
				LocationLoader.getInstance(App.mContext).loadLocations(tracked.getUserId());
				MsgLocationLoader.getInstance(App.mContext).loadLocations(tracked.getBySendId());
			}
		}
		mAdapter.notifyDataSetChanged();
	}

	private void showTab(int index) {
		for (int i = 0; i < TABS.length; i++) {
			findViewById(App.id(TABS[i])).setSelected(i == index);
			findViewById(App.id(CONTENTS[i])).setVisibility(i == index ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < TABS.length; i++) {
			if (v.getId() == App.id(TABS[i])) {
				showTab(i);
				return;
			}
		}
		if (v.getId() == App.id("main_button_add_lost")) {
			startActivity(new Intent(this, AddLostActivity.class));
		} else if (v.getId() == App.id("main_button_search_lost")) {
			startActivity(new Intent(this, SearchLostActivity.class));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < mTrackeds.size()) {
			Intent intent = new Intent(this, UserDetailsActivity.class);
			intent.putExtra("by_send_id", mTrackeds.get(position).getBySendId());
			startActivity(intent);
		} else {
			// 最后一项：添加关注的人
			HashMap<Integer, String> idAndContents = new HashMap<Integer, String>();
			idAndContents.put(App.id("add_tracked_button_ok"), "");
			idAndContents.put(App.id("add_tracked_button_cancel"), "");
			DialogManager.getDialogManager().onShow(this, View.inflate(this, App.layout("fp_layout_add_tracked"), null), idAndContents, "add_tracked", this);
		}
	}

	@Override
	public void onDialogItemClick(View view, String key) {
		if (view.getId() == App.id("add_tracked_button_ok")) {
			EditText phone = (EditText) DialogManager.getDialogManager().findViewById(this, key, App.id("add_tracked_edit_phone"));
			EditText nick = (EditText) DialogManager.getDialogManager().findViewById(this, key, App.id("add_tracked_edit_nick"));
			RelationManager.getInstance(App.mContext).addTracked(phone.getText().toString().trim(), nick.getText().toString().trim(), false);
		}
		DialogManager.getDialogManager().onCancel(this, key);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
	}
}
