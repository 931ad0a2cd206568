package com.zw.zuji.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.mapapi.model.LatLng;
import com.lf.app.App;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;
import com.lf.controler.tools.location.Location2;
import com.zw.zuji.Consts;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 我的位置：Location2每次定位到时记下并上传
 */
public class LocationUpLoader extends NetLoader {

	private static LocationUpLoader mInstance;

	private LatLng mCurLatLng;

	private LocationUpLoader(Context context) {
		super(context);
	}

	public static LocationUpLoader getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new LocationUpLoader(context.getApplicationContext());
		}
		return mInstance;
	}

	/**
	 * 开始接收定位结果
	 */
	public void init() {
		getContext().registerReceiver(mReceiver, new IntentFilter(Location2.getInstance(App.mContext).getAction()));
	}

	/**
	 * @return 我当前的位置，还没有定位到时为null
	 */
	public LatLng getCurLatLng() {
		return mCurLatLng;
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			double lat = intent.getDoubleExtra("latitude", 0);
			double lng = intent.getDoubleExtra("longitude", 0);
			mCurLatLng = new LatLng(lat, lng);
			User user = UserManager.getInstance(getContext()).getUser();
			if (user != null && user.getId() != null && !"".equals(user.getId())) {
				HashMap<String, String> postParams = new HashMap<String, String>();
				postParams.put("user_id", user.getId());
				postParams.put("lat", lat + "");
				postParams.put("lng", lng + "");
				String address = intent.getStringExtra("address");
				if (address != null) {
					postParams.put("address", address);
				}
				loadWithParams(new HashMap<String, String>(), postParams);
			}
		}
	};

	@Override
	public String parse(String content, Object... tags) {
		try {
			JSONObject json = new JSONObject(content);
			if ("ok".equals(json.getString("status"))) {
				return "OK";
			}
			return json.getString("message");
		} catch (Exception e) {
			return e.toString();
		}
	}

	@Override
	protected DownloadCheckTask initDownloadTask() {
		return Consts.getUploadLocationTask();
	}
}
