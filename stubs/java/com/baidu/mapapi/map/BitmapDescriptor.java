// Stand-in for the Baidu map SDK's BitmapDescriptor: the picture of a marker.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor
{
	private Bitmap mBitmap;

	BitmapDescriptor(Bitmap bitmap)
	{
		mBitmap = bitmap;
	}

	public Bitmap getBitmap()
	{
		return mBitmap;
	}

	public void recycle()
	{
		if( mBitmap != null ) { mBitmap.recycle(); }
		mBitmap = null;
	}
}
