// Stand-in for the Baidu map SDK's MarkerOptions: a marker's point, icon and title, kept to be read (z-index,
// dragging and animation are not drawn here).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions
{
	public enum MarkerAnimateType
	{
		none, drop, grow
	}

	private LatLng mPosition;
	private BitmapDescriptor mIcon;
	private String mTitle;

	public MarkerOptions position(LatLng position)
	{
		mPosition = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon)
	{
		mIcon = icon;
		return this;
	}

	public MarkerOptions zIndex(int zIndex)
	{
		return this;
	}

	public MarkerOptions draggable(boolean draggable)
	{
		return this;
	}

	public MarkerOptions title(String title)
	{
		mTitle = title;
		return this;
	}

	public MarkerOptions animateType(MarkerAnimateType type)
	{
		return this;
	}

	public LatLng getPosition()
	{
		return mPosition;
	}

	public BitmapDescriptor getIcon()
	{
		return mIcon;
	}

	public String getTitle()
	{
		return mTitle;
	}
}
