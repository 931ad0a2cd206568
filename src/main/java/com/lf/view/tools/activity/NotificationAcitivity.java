package com.lf.view.tools.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lf.entry.Entry;
import com.lf.entry.EntryManager;
import com.lf.entry.EntryStatistics;
import com.lf.entry.helper.Push;
import com.lf.view.tools.TitleBar;
import com.mobi.tool.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 通知：推送发过的通知，新的在前，点一条执行它的入口
 */
public class NotificationAcitivity extends Activity {

	private ArrayList<Entry> mEntrys;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout(this, "base_activity_notification"));
		((TitleBar) findViewById(R.id(this, "notification_titlebar"))).setTitle(getString(R.string(this, "entry_notification_title")));

		mEntrys = Push.getInstance(this).getShown();
		ListView list = (ListView) findViewById(R.id(this, "notification_list"));
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				EntryManager.getInstance(NotificationAcitivity.this).goTo(NotificationAcitivity.this, mEntrys.get(position));
			}
		});
	}

	private BaseAdapter mAdapter = new BaseAdapter() {
		private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		@Override
		public int getCount() {
			return mEntrys.size();
		}

		@Override
		public Object getItem(int position) {
			return mEntrys.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout(parent.getContext(), "base_notification"), parent, false);
			}
			Entry entry = mEntrys.get(position);
			((ImageView) convertView.findViewById(R.id(parent.getContext(), "notification_icon"))).setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
			((TextView) convertView.findViewById(R.id(parent.getContext(), "notification_title"))).setText(entry.getText());
			long time = EntryStatistics.getInstance(parent.getContext()).getEventTime(entry, EntryStatistics.EVENT_SHOW);
			((TextView) convertView.findViewById(R.id(parent.getContext(), "notification_content"))).setText(mFormat.format(new Date(time)));
			return convertView;
		}
	};
}
