// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of the map status (centre, zoom or bounds).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate
{
	private final LatLng mTarget;
	private final Float mZoom;
	private final LatLngBounds mBounds;

	MapStatusUpdate(LatLng target, Float zoom, LatLngBounds bounds)
	{
		mTarget = target;
		mZoom = zoom;
		mBounds = bounds;
	}

	MapStatus apply(MapStatus status)
	{
		LatLng target = mBounds != null ? mBounds.getCenter() : mTarget != null ? mTarget : status.target;
		return new MapStatus(target, mZoom != null ? mZoom : status.zoom, mBounds != null ? mBounds : status.bound);
	}
}
