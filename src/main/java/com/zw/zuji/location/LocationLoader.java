package com.zw.zuji.location;

import android.content.Context;

import com.baidu.mapapi.utils.DistanceUtil;
import com.lf.controler.tools.JSONObjectTool;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.FenYeMapLoader;
import com.zw.zuji.Consts;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 用户上传的位置的加载，每个用户一个列表（新的在前）
 * <p>
 * 结果广播附带"by_tracker_id"（用户id）
 * </p>
 */
public class LocationLoader extends FenYeMapLoader<Location> {

	/** 相邻两点相距不超过这么多米，算作同一段停留 */
	private static final double STAY_DISTANCE = 200;

	private static LocationLoader mInstance;

	private LocationLoader(Context context) {
		super(context);
	}

	public static LocationLoader getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new LocationLoader(context.getApplicationContext());
		}
		return mInstance;
	}

	/**
	 * 加载某用户的位置
	 */
	public void loadLocations(String userId) {
		refreshResource(userId);
	}

	/**
	 * 某用户的位置连成的停留：相邻的相近的点合为一段，从最早的点的时间到最晚的点的时间
	 * 
	 * @return 新的在前，没有时为空列表
	 */
	public ArrayList<MyLocation> getLocations(String userId) {
		ArrayList<MyLocation> result = new ArrayList<MyLocation>();
		MyLocation stay = null;
		Location last = null;
		for (Location location : get(userId)) {
			if (stay == null || DistanceUtil.getDistance(last.mLatLng, location.mLatLng) > STAY_DISTANCE) {
				stay = new MyLocation();
				stay.mId = location.mId;
				stay.mLatLng = location.mLatLng;
				stay.mAddress = location.mAddress;
				stay.mEndTime = location.mTime;
				result.add(stay);
			}
			stay.mTime = location.mTime;
			last = location;
		}
		return result;
	}

	@Override
	protected String getClassIdKey() {
		return "by_tracker_id";
	}

	@Override
	public int getPageCount() {
		return 100;
	}

	@Override
	public Location onParseBean(JSONObject json) {
		Location result = new Location();
		if (!result.fromJson(new JSONObjectTool(json)) || result.mLatLng == null) {
			result = null;
		}
		return result;
	}

	@Override
	protected DownloadCheckTask initDownloadTask() {
		return Consts.getLocationsTask();
	}

	@Override
	protected String getPageIndexNameOnWeb() {
		return "page";
	}

	@Override
	protected String getPageCountNameOnWeb() {
		return "count";
	}
}
