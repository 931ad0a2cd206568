package com.lf.controler.tools.location;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

/**
 * 设备定位：用系统的LocationManager取得位置，每次定位到都发出广播
 * <p>
 * 广播的action为getAction()，附带"latitude"、"longitude"（double）和"address"（可能没有）
 * </p>
 */
public class Location2 implements LocationListener {

	private static final long MIN_TIME = 60 * 1000;

	private static Location2 mInstance;

	private Context mContext;

	private Location2(Context context) {
		mContext = context.getApplicationContext();
	}

	public static Location2 getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new Location2(context);
		}
		return mInstance;
	}

	/**
	 * 定位结果的广播
	 */
	public String getAction() {
		return mContext.getPackageName() + ".location2.located";
	}

	/**
	 * 开始定位（GPS和网络两种都开）
	 */
	public void start() {
		LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = manager.getProviders(true);
		for (String provider : providers) {
			if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
				continue;
			}
			try {
				manager.requestLocationUpdates(provider, MIN_TIME, 0, this, Looper.getMainLooper());
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onLocationChanged(final Location location) {
		// 查地址要连网，不在主线程做
		new Thread() {
			@Override
			public void run() {
				String addressText = null;
				if (Geocoder.isPresent()) {
					try {
						List<Address> addresses = new Geocoder(mContext).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
						if (addresses != null && addresses.size() > 0) {
							Address address = addresses.get(0);
							StringBuilder sb = new StringBuilder();
							for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
								sb.append(address.getAddressLine(i));
							}
							addressText = sb.toString();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				Intent intent = new Intent(getAction());
				// 位置只发给本应用
				intent.setPackage(mContext.getPackageName());
				intent.putExtra("latitude", location.getLatitude());
				intent.putExtra("longitude", location.getLongitude());
				if (addressText != null) {
					intent.putExtra("address", addressText);
				}
				mContext.sendBroadcast(intent);
			}
		}.start();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
