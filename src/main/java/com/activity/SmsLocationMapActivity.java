/*
 * Shows one location, received through the launching Intent, as a single marker on a Baidu map.
 * onCreate sets the zoom, hides the map's built-in controls and fills the title from the "phone"
 * extra. It then builds a MyLocation from the "address", "lat", "lng" and "time" extras and
 * centres the map on it. An 800 ms delayed Runnable draws the marker. mMarkers holds the
 * BitmapDescriptors that this Runnable creates, and onDestroy cancels the Runnable and recycles
 * them.
 */
package com.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.lf.app.App;
import com.lf.tools.datacollect.DataCollect;
import com.mobi.tool.R;
import com.zw.view.MarkerView;
import com.zw.zuji.location.MyLocation;
import com.zw.zuji.location.TimeFormatUtils;

import java.util.ArrayList;
import java.util.Date;

/** 地图Activity */
@SuppressLint("UseSparseArrays")
public class SmsLocationMapActivity extends Activity implements View.OnClickListener {
	// 百度地图的组件
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	/**
	 * Descriptors created for overlays; they are recycled on each redraw and in onDestroy.
	 */
	private ArrayList<BitmapDescriptor> mMarkers = new ArrayList<BitmapDescriptor>();
	/**
	 * Posting through a field lets onDestroy drop the pending marker Runnable.
	 */
	private Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout(this, "fp_activity_sms_location"));

		// 百度地图
		mMapView = (MapView) findViewById(R.id(this, "map_map"));
		mBaiduMap = mMapView.getMap();
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(13.0f);
		mBaiduMap.setMapStatus(msu);

		// 消减缩放按钮,缩放条
		View child = mMapView.getChildAt(1);
		// Only hides the child at index 1 when it is an ImageView or ZoomControls, so other
		// layouts are left untouched.
		if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
			child.setVisibility(View.INVISIBLE);
		}
		mMapView.showScaleControl(false);
		mMapView.showZoomControls(false);

		// 点击监听
		findViewById(R.id(this, "map_button_close")).setOnClickListener(this);

		// 用户定位展示
		final Intent intent = getIntent();

		String phone = intent.getStringExtra("phone");
		TextView textTitle = (TextView) findViewById(App.id("map_text_title"));
		// The "#" placeholder in the title string is replaced by the phone number.
		textTitle.setText(App.string("sms_location_title").replace("#", phone));

		final MyLocation location = new MyLocation();
		location.mAddress = intent.getStringExtra("address");
		// A missing coordinate defaults to 0, so a location without extras lands at (0, 0).
		double lat = intent.getDoubleExtra("lat", 0);
		double lng = intent.getDoubleExtra("lng", 0);
		location.mLatLng = new LatLng(lat, lng);
		// A String "time" extra is parsed by TimeFormatUtils; otherwise the extra is read as a
		// serialized Date.
		if (intent.getStringExtra("time") != null) {
			location.mTime = TimeFormatUtils.convertToDate(intent.getStringExtra("time"));
		} else {
			location.mTime = (Date) intent.getSerializableExtra("time");
		}

		// Start and end time are the same because this is a single point.
		location.mEndTime = location.mTime;

		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(location.mLatLng);
		mBaiduMap.setMapStatus(u);

		// Runs 800 ms after onCreate on mHandler, so onDestroy can remove it before it fires.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				View markerView = findViewById(App.id("map_layout_marker"));

				// Clearing the map and recycling old descriptors first keeps reruns from stacking
				// markers or leaking bitmaps.
				mBaiduMap.clear();
				for (BitmapDescriptor bd : mMarkers) {
					bd.recycle();
				}
				mMarkers.clear();

				// 添加标记
				Bitmap marker = MarkerView.getMarker(App.mContext, markerView, location);

				BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(marker);
				mMarkers.add(bd);

				// Stacked at zIndex 9 and draggable; the title is location.mId, which onCreate
				// never assigns.
				MarkerOptions ooA = new MarkerOptions().position(location.mLatLng).icon(bd).zIndex(9).draggable(true).title(location.mId);
				// 生长动画
				ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
				// 加入地图
				mBaiduMap.addOverlay(ooA);
			}
		}, 800);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == App.id("map_button_close")) {
			finish();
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// MapView的生命周期与Activity同步，当activity销毁时需要调用MapView.onDestroy()
		mHandler.removeCallbacksAndMessages(null);
		mMapView.onDestroy();

		// Called after the map is destroyed, because the descriptors are no longer shown.
		for (BitmapDescriptor bd : mMarkers) {
			bd.recycle();
		}
		mMarkers.clear();
	}
}
