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

	private SimpleDateFormat mDateFormat,
							 mTimeFormat;

	public PeriodLocationAdapter(Context context, List<MyLocation> PeriodLocations) {
		super(context, 0, PeriodLocations);
		mDateFormat = new SimpleDateFormat(context.getString(R.string(context, "time_format_day")));
		mTimeFormat = new SimpleDateFormat("HH:mm");
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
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
		MyLocation PeriodLocation = getItem(position);
		if (PeriodLocation != null) {
			String dateString = mDateFormat.format(PeriodLocation.mEndTime);//定位结束时间 精确到天
			String dateStarString = mDateFormat.format(PeriodLocation.mTime);// 定位开始时间 精确到天
			if (position == 0) {// 间隔的 结束 时间
				holder.mTextDate.setVisibility(View.INVISIBLE);// 不显示
				holder.mImagePoint.setVisibility(View.GONE);// 不显示
				if (TimeFormatUtils.isNow(PeriodLocation.mEndTime)) {  // 定位结束时间为   当前    显示“现在”
					holder.mTextTime.setText(getContext().getString(R.string(getContext(), "user_details_now")));
				} else {   //否则
					holder.mTextTime.setText(mTimeFormat.format(PeriodLocation.mEndTime));  //显示 精确到分钟的时间
				}
			} else {
				holder.mTextTime.setText(mTimeFormat.format(PeriodLocation.mEndTime));
				MyLocation PeriodLocation1 = getItem(position - 1);
				String dateString1 = mDateFormat.format(PeriodLocation1.mTime);
				if (dateString1.equals(dateString)) {
					holder.mTextDate.setVisibility(View.GONE);
					holder.mImagePoint.setVisibility(View.VISIBLE);
				} else {
					holder.mTextDate.setVisibility(View.VISIBLE);
					if (TimeFormatUtils.isToday(PeriodLocation.mEndTime)) {
						holder.mTextDate.setText(getContext().getString(R.string(getContext(), "user_details_today")));
					} else if (TimeFormatUtils.isYesteray(PeriodLocation.mEndTime)) {
						holder.mTextDate.setText(getContext().getString(R.string(getContext(), "user_details_yesterday")));
					} else {
						holder.mTextDate.setText(dateString);
					}
					holder.mImagePoint.setVisibility(View.GONE);
				}
			}
			if (dateString.equals(dateStarString)) {
				holder.mTextDateStart.setVisibility(View.GONE);
				holder.mImagePointStart.setVisibility(View.VISIBLE);
			} else {
				holder.mTextDateStart.setVisibility(View.VISIBLE);
				holder.mImagePointStart.setVisibility(View.GONE);
				if (TimeFormatUtils.isToday(PeriodLocation.mTime)) {
					holder.mTextDateStart.setText(getContext().getString(R.string(getContext(), "user_details_today")));
				} else if (TimeFormatUtils.isYesteray(PeriodLocation.mTime)) {
					holder.mTextDateStart.setText(getContext().getString(R.string(getContext(), "user_details_yesterday")));
				} else {
					holder.mTextDateStart.setText(dateStarString);
				}
			}
			if (position == getCount() - 1) {
				holder.mImagePointStart1.setVisibility(View.VISIBLE);
			}
			else {
				holder.mImagePointStart1.setVisibility(View.GONE);
			}
			if (PeriodLocation instanceof MsgLocation && ((MsgLocation) PeriodLocation).mStatus == 1) {
				holder.mTextAddress.setText(App.string("user_details_wait"));
			}
			else if (PeriodLocation instanceof MsgLocation && ((MsgLocation) PeriodLocation).mStatusPrecise != 0) {
				holder.mTextAddress.setText(App.string("map_permission"));
			}
			else {
				holder.mTextAddress.setText(PeriodLocation.getAddress());
			}
			holder.mTextTimeStart.setText(mTimeFormat.format(PeriodLocation.mTime));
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
