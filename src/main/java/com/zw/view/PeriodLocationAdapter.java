/*
 * Binds location periods to timeline rows, each showing the period's end time above its start time
 * with the address between. A row's date labels and point markers depend on its neighbours. The
 * end date shows only when it differs from the previous item's start day. The start date shows
 * only when it differs from the row's own end day, and the last row gets an extra start marker.
 * Every branch sets visibility both ways because recycled rows keep the previous row's state.
 */
package com.zw.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lf.app.App;
import com.mobi.tool.R;
import com.zw.zuji.location.MsgLocation;
import com.zw.zuji.location.MyLocation;
import com.zw.zuji.location.TimeFormatUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 定位列表 适配器
 */
public class PeriodLocationAdapter extends ArrayAdapter<MyLocation> {	

	/**
	 * Both formatters use the default locale and time zone. mDateFormat's pattern comes from a
	 * string resource, and its output is compared as text to decide whether two times fall on the
	 * same day.
	 */
	private SimpleDateFormat mDateFormat,
							 mTimeFormat;

	public PeriodLocationAdapter(Context context, List<MyLocation> locations) {
		super(context, 0, locations);
		mDateFormat = new SimpleDateFormat(context.getString(R.string(context, "time_format_day")));
		mTimeFormat = new SimpleDateFormat("HH:mm");
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Views are looked up once and kept in a holder stored as the tag, so recycled rows
			// skip findViewById.
			holder = new ViewHolder();
			convertView = View.inflate(getContext(), R.layout(getContext(), "fp_item_location"), null);
			holder.mTextTime = (TextView) convertView.findViewById(R.id(getContext(), "location_text_time"));
			holder.mTextAddress = (TextView) convertView.findViewById(R.id(getContext(), "location_text_address"));
			holder.mTextDate = (TextView) convertView.findViewById(R.id(getContext(), "location_text_date"));
			holder.mImagePoint = (ImageView) convertView.findViewById(R.id(getContext(), "location_point"));
			holder.mTextTimeStart = (TextView) convertView.findViewById(R.id(getContext(), "location_text_time_start"));
			holder.mTextDateStart = (TextView) convertView.findViewById(R.id(getContext(), "location_text_date_start"));
			holder.mImagePointStart = (ImageView) convertView.findViewById(R.id(getContext(), "location_point_start"));
			holder.mImagePointStart1 = (ImageView) convertView.findViewById(R.id(getContext(), "location_point_start_1"));
			holder.mLayoutDateStart = convertView.findViewById(R.id(getContext(), "location_layout_date_start"));
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyLocation location = getItem(position);
		if (location != null) {
			String dateString = mDateFormat.format(location.mEndTime);//定位结束时间 精确到天
			String dateStartString = mDateFormat.format(location.mTime);// 定位开始时间 精确到天
			// The first row has no previous item to compare with, so its end date is never shown.
			// INVISIBLE keeps the label's space, while GONE would collapse it.
			if (position == 0) {// 间隔的 结束 时间
				holder.mTextDate.setVisibility(View.INVISIBLE);// 不显示
				holder.mImagePoint.setVisibility(View.GONE);// 不显示
				if (TimeFormatUtils.isNow(location.mEndTime)) {  // 定位结束时间为   当前    显示“现在”
					holder.mTextTime.setText(getContext().getString(R.string(getContext(), "user_details_now")));
				} else {   //否则
					holder.mTextTime.setText(mTimeFormat.format(location.mEndTime));  //显示 精确到分钟的时间
				}
			} else {
				holder.mTextTime.setText(mTimeFormat.format(location.mEndTime));
				MyLocation previousLocation = getItem(position - 1);
				// Day equality is tested on formatted strings. When the previous item's start day
				// equals this item's end day, the label is dropped and only the point shows.
				// Otherwise the label reads today, yesterday or the formatted day.
				String previousDateString = mDateFormat.format(previousLocation.mTime);
				if (previousDateString.equals(dateString)) {
					holder.mTextDate.setVisibility(View.GONE);
					holder.mImagePoint.setVisibility(View.VISIBLE);
				} else {
					holder.mTextDate.setVisibility(View.VISIBLE);
					if (TimeFormatUtils.isToday(location.mEndTime)) {
						holder.mTextDate.setText(getContext().getString(R.string(getContext(), "user_details_today")));
					} else if (TimeFormatUtils.isYesteray(location.mEndTime)) {
						holder.mTextDate.setText(getContext().getString(R.string(getContext(), "user_details_yesterday")));
					} else {
						holder.mTextDate.setText(dateString);
					}
					holder.mImagePoint.setVisibility(View.GONE);
				}
			}
			// The same comparison runs within one item. A period that starts and ends on the same
			// formatted day shows only the start point, while one spanning two days also shows its
			// start date.
			if (dateString.equals(dateStartString)) {
				holder.mTextDateStart.setVisibility(View.GONE);
				holder.mImagePointStart.setVisibility(View.VISIBLE);
			} else {
				holder.mTextDateStart.setVisibility(View.VISIBLE);
				holder.mImagePointStart.setVisibility(View.GONE);
				if (TimeFormatUtils.isToday(location.mTime)) {
					holder.mTextDateStart.setText(getContext().getString(R.string(getContext(), "user_details_today")));
				} else if (TimeFormatUtils.isYesteray(location.mTime)) {
					holder.mTextDateStart.setText(getContext().getString(R.string(getContext(), "user_details_yesterday")));
				} else {
					holder.mTextDateStart.setText(dateStartString);
				}
			}
			// Only the final row shows the extra start marker, and the else branch resets it on
			// recycled views.
			if (position == getCount() - 1) {
				holder.mImagePointStart1.setVisibility(View.VISIBLE);
			}
			else {
				holder.mImagePointStart1.setVisibility(View.GONE);
			}
			// This check runs first, so mStatus 1 wins over a nonzero mStatusPrecise, which shows
			// the permission text. Items that are not MsgLocation always show their address.
			if (location instanceof MsgLocation && ((MsgLocation) location).mStatus == 1) {
				holder.mTextAddress.setText(App.string("user_details_wait"));
			}
			else if (location instanceof MsgLocation && ((MsgLocation) location).mStatusPrecise != 0) {
				holder.mTextAddress.setText(App.string("map_permission"));
			}
			else {
				holder.mTextAddress.setText(location.getAddress());
			}
			holder.mTextTimeStart.setText(mTimeFormat.format(location.mTime));
		}
		return convertView;
	}


	public class ViewHolder {
		public TextView mTextTime;
		public TextView mTextAddress; 
		public TextView mTextDate;
		public ImageView mImagePoint;

		public TextView mTextTimeStart; 
		public TextView mTextDateStart;
		public ImageView mImagePointStart;
		public ImageView mImagePointStart1;
		public View mLayoutDateStart;
	}
}
