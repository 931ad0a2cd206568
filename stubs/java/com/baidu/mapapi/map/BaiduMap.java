// Stand-in for the Baidu map SDK's BaiduMap: keeps the markers added and the map status set, so they can be read.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap
{
	public interface OnMapClickListener
	{
		void onMapClick(LatLng latLng);

		boolean onMapPoiClick(MapPoi mapPoi);
	}

	private final List<MarkerOptions> mOverlays = new ArrayList<>();
	private MapStatus mStatus = new MapStatus(null, 12, null);
	private OnMapClickListener mOnMapClickListener;

	public void setMapStatus(MapStatusUpdate update)
	{
		mStatus = update.apply(mStatus);
	}

	public MapStatus getMapStatus()
	{
		return mStatus;
	}

	public void addOverlay(MarkerOptions options)
	{
		mOverlays.add(options);
	}

	public List<MarkerOptions> getOverlays()
	{
		return mOverlays;
	}

	public void clear()
	{
		mOverlays.clear();
	}

	public void setOnMapClickListener(OnMapClickListener listener)
	{
		mOnMapClickListener = listener;
	}

	public OnMapClickListener getOnMapClickListener()
	{
		return mOnMapClickListener;
	}
}
