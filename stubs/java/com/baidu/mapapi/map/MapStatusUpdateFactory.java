// Stand-in for the Baidu map SDK's MapStatusUpdateFactory: makes the status changes the screens ask for.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory
{
	public static MapStatusUpdate zoomTo(float zoom)
	{
		return new MapStatusUpdate(null, zoom, null);
	}

	public static MapStatusUpdate newLatLng(LatLng latLng)
	{
		return new MapStatusUpdate(latLng, null, null);
	}

	public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds)
	{
		return new MapStatusUpdate(null, null, bounds);
	}
}
