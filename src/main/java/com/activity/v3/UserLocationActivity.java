package com.activity.v3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lf.app.App;
import com.lf.controler.tools.download.helper.NetLoader;
import com.lf.tools.datacollect.DataCollect;
import com.lf.view.tools.TitleBar;
import com.lf.view.tools.imagecache.CircleImageView;
import com.mobi.tool.R;
import com.zw.view.MarkerView;
import com.zw.zuji.location.Location;
import com.zw.zuji.location.LocationLoader;
import com.zw.zuji.location.LocationUpLoader;
import com.zw.zuji.location.MsgLocation;
import com.zw.zuji.location.MsgLocationLoader;
import com.zw.zuji.location.MyLocation;
import com.zw.zuji.relation.RelationManager;
import com.zw.zuji.relation.Tracked;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@SuppressLint("UseSparseArrays")
public class UserLocationActivity extends Activity implements View.OnClickListener, Comparator<MyLocation> {
	private String mBySendId;
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	private ArrayList<BitmapDescriptor> mMarkers = new ArrayList<BitmapDescriptor>();
	private ArrayList<MyLocation> mLocations = new ArrayList<MyLocation>();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout(this, "fp_3_activity_user_location"));
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(UserManager.getInstance(this).getAutoLoginAction());
		intentFilter.addAction(RelationManager.getInstance(this).buildRelationAction());
		intentFilter.addAction(RelationManager.getInstance(this).loadTrackedsAction());
		intentFilter.addAction(LocationLoader.getInstance(this).getAction());
		intentFilter.addAction(MsgLocationLoader.getInstance(this).getAction());
		registerReceiver(mReceiver, intentFilter);
		
		mBySendId = this.getIntent().getStringExtra("by_send_id");
		if (mBySendId == null || "".equals(mBySendId)) {
			finish();
			return;
		}
		
		mMapView = (MapView) findViewById(R.id(this, "user_location_map"));
		mBaiduMap = mMapView.getMap();
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(13);
		mBaiduMap.setMapStatus(mapStatusUpdate);
		
		View child = mMapView.getChildAt(1);
		if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
			child.setVisibility(View.INVISIBLE);
		}
		mMapView.showScaleControl(false);
		mMapView.showZoomControls(false);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == App.id("user_location_button_close")) {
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
		if (mMapView != null) {
			mMapView.onDestroy();
		}
		for (BitmapDescriptor bitmap : mMarkers) {
			bitmap.recycle();
		}
		mMarkers.clear();
		unregisterReceiver(mReceiver);
	}
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			boolean loadSuccess = intent.getBooleanExtra("baseloader_status", false);
			if (!loadSuccess) {
				String message = intent.getStringExtra("message");
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			} else {
				if (action.equals(UserManager.getInstance(App.mContext).getAutoLoginAction())) {
					showUser();
				} else if (action.equals(RelationManager.getInstance(App.mContext).loadTrackedsAction())) {
					showUser();
				} else if (action.equals(LocationLoader.getInstance(App.mContext).getAction())) {
					String byTrackerId = intent.getStringExtra("by_tracker_id");
					Tracked byTracker = RelationManager.getInstance(App.mContext).getTracked(mBySendId);
					if (byTrackerId != null && byTracker != null
							&& byTrackerId.equals(byTracker.getUserId())) {
						showUser();
					}
				} else if (action.equals(MsgLocationLoader.getInstance(App.mContext).getAction())) {
					String bySendId = intent.getStringExtra("by_send_id");
					if (bySendId != null && bySendId.equals(mBySendId)) {
						showUser();
					}
				}
			}
		}
	};
	
	private void showUser() {
		User user = UserManager.getInstance(this).getUser();
		if (user == null || user.getId() == null || "".equals(user.getId())) {
			UserManager.getInstance(this).login();
			return;
		}
		ArrayList<Tracked> trackeds = RelationManager.getInstance(this).get();
		if (trackeds == null || trackeds.size() == 0) {
			RelationManager.getInstance(this).loadTrackeds();
			return;
		}
		
		Tracked tracked = RelationManager.getInstance(this).getTracked(mBySendId);
		if (tracked == null) {
			return;
		}
		CircleImageView circleImageView = (CircleImageView) findViewById(R.id(this, "user_location_image_head"));
		if (tracked.getUserHeadPath() != null) {
			circleImageView.setImagePath(tracked.getUserHeadPath());
		}
		TextView textView = (TextView) findViewById(R.id(this, "user_location_text_name"));
		textView.setText(tracked.getName());
		TitleBar titleBar = (TitleBar)findViewById(R.id(this, "user_location_layout_title"));
		titleBar.setTitle(tracked.getName());
		if(null != tracked.getUserId() &&  !tracked.getUserId().isEmpty() ){
			View view = findViewById(R.id(this, "user_location_text_temp"));
			view.setVisibility(View.GONE);
		}
		
		NetLoader.EnumLoadingStatus locationsStatus = LocationLoader.getInstance(this).getLoadingStatus(tracked.getUserId());
		if (NetLoader.EnumLoadingStatus.UnLoad == locationsStatus || NetLoader.EnumLoadingStatus.LoadFail == locationsStatus) {
			LocationLoader.getInstance(this).loadLocations(tracked.getUserId());
		}
		NetLoader.EnumLoadingStatus msgLocationsStatus = MsgLocationLoader.getInstance(this).getLoadingStatus(tracked.getBySendId());
		if (NetLoader.EnumLoadingStatus.UnLoad == msgLocationsStatus || NetLoader.EnumLoadingStatus.LoadFail == msgLocationsStatus) {
			MsgLocationLoader.getInstance(this).loadLocations(tracked.getBySendId());
		}
		
		ArrayList<MsgLocation> msgLocations = MsgLocationLoader.getInstance(this).get(mBySendId);
		ArrayList<MyLocation> otherLocations = LocationLoader.getInstance(this).getLocations(tracked.getUserId());
		mLocations.clear();
		mLocations.addAll(msgLocations);
		mLocations.addAll(otherLocations);
		Collections.sort(mLocations, this);
		if(mLocations.size() > 0) {
			TextView curLocationText = (TextView) findViewById(App.id("user_location_text_location"));
			curLocationText.setText(mLocations.get(0).getAddress());
			showLocations();
		}
		
		LatLng myLatLng = LocationUpLoader.getInstance(this).getCurLatLng();
		TextView distanceText = (TextView) findViewById(R.id(this, "user_location_text_distance"));
		if (mLocations != null && mLocations.size() != 0 && myLatLng != null) {
			Location latestLocation = mLocations.get(0);
			double distance = DistanceUtil.getDistance(myLatLng, latestLocation.mLatLng);
			if (distance >= 0) {
				String dis, unit;
				if (distance > 1000) {
					distance /= 1000;
					int temp = (int) (distance * 100);
					distance = temp / 100.0;
					unit = this.getString(R.string(this, "map_km"));
				} else {
					int temp =  (int) distance;
					distance = temp;
					unit = this.getString(R.string(this, "map_m"));
				}
				dis = "" + distance;
				StringBuffer stringBuffer = new StringBuffer(this.getString(R.string(this, "map_distance")));
				int start = stringBuffer.length();
				stringBuffer.append(dis);
				int end = stringBuffer.length();
				stringBuffer.append(unit);
				distanceText.setText(stringBuffer);
				SpannableStringBuilder builder =
						new SpannableStringBuilder(distanceText.getText().toString());
				ForegroundColorSpan redSpan =
						new ForegroundColorSpan(App.color("module_1_text_6"));
				builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				if(UserManager.getInstance(App.mContext).getUser().getId().equals(tracked.getUserId())) {
					distanceText.setText("");
				} else {
					distanceText.setText(builder);
				}
			}
		}
	}

	@Override
	public int compare(MyLocation loc1, MyLocation loc2) {
		return -loc1.mTime.compareTo(loc2.mTime);
	}

	private void showLocations() {
		mBaiduMap.clear();
		for (BitmapDescriptor bitmap : mMarkers) {
			bitmap.recycle();
		}
		mMarkers.clear();
		
		ArrayList<MsgLocation> msgLocations = MsgLocationLoader.getInstance(App.mContext).get(mBySendId);
		ArrayList<MyLocation> otherLocations = LocationLoader.getInstance(App.mContext).getLocations(RelationManager.getInstance(App.mContext).getTracked(mBySendId).getUserId());
		ArrayList<MyLocation> locations = new ArrayList<MyLocation>();
		locations.addAll(msgLocations);
		locations.addAll(otherLocations);
		Collections.sort(locations, this);
		
		if (locations.size() == 0) {
			return;
		}
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		View markerView = findViewById(App.id("user_location_layout_marker"));
		
		for (int i = locations.size() - 1 > 10 ? 10 : locations.size() - 1; i >= 0; i--) {
			MyLocation location = locations.get(i);
			if (location.mLatLng == null) {
				continue;
			}
			Bitmap bitmap = MarkerView.getMarker(App.mContext, markerView, location);
			BitmapDescriptor markerDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
			mMarkers.add(markerDescriptor);
			
			MarkerOptions ooA = new MarkerOptions().position(location.mLatLng)
					.icon(markerDescriptor).zIndex(9).draggable(true).title(location.mId)
					.animateType(MarkerOptions.MarkerAnimateType.grow);
			mBaiduMap.addOverlay(ooA);
			builder.include(location.mLatLng);
		}
		if (mMarkers.size() > 0) {
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			showUser();
		}
	}

}
