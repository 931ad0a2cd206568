package com.zw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.mobi.tool.R;
import com.zw.zuji.location.MyLocation;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 地图上的位置标记：标记布局（marker_text_time、marker_text_location）填上位置的时间和地址后画成图片
 */
public class MarkerView
{
	public static Bitmap getMarker(Context context, View view, MyLocation location)
	{
		TextView textTime = (TextView) view.findViewById(R.id(context, "marker_text_time"));
		TextView textLocation = (TextView) view.findViewById(R.id(context, "marker_text_location"));
		Date time = location.mEndTime != null ? location.mEndTime : location.mTime;
		textTime.setText(time == null ? "" : new SimpleDateFormat("MM-dd HH:mm").format(time));
		textLocation.setText(location.getAddress());

		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(unspecified, unspecified);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
