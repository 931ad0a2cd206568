// Stand-in for the Baidu map SDK's MapView: an empty view holding its BaiduMap (no map is drawn).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout
{
	private final BaiduMap mMap = new BaiduMap();

	public MapView(Context context)
	{
		super(context);
	}

	public MapView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BaiduMap getMap()
	{
		return mMap;
	}

	public void showScaleControl(boolean show)
	{
	}

	public void showZoomControls(boolean show)
	{
	}

	public void onDestroy()
	{
		mMap.clear();
	}
}
