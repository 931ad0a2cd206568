// Stand-in for the Baidu search SDK's GeoCoder: reverseGeoCode answers, on the main thread, the places of the small
// table below (POIS: name|address|latitude|longitude, Baidu coordinates) within 1000 m of the point, nearest first
// (at most 10); RESULT_NOT_FOUND when none is that near; none after destroy(). No geocoding service is asked.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Comparator;

public class GeoCoder
{
	private static final double RADIUS = 1000;
	private static final int MAX_COUNT = 10;

	private static final String POIS = """
			天安门|北京市东城区东长安街|39.915119|116.403963
			故宫博物院|北京市东城区景山前街4号|39.924091|116.403414
			人民英雄纪念碑|北京市东城区天安门广场|39.909205|116.404010
			中国国家博物馆|北京市东城区东长安街16号|39.911313|116.410890
			人民大会堂|北京市西城区西长安街|39.910100|116.397400
			毛主席纪念堂|北京市东城区天安门广场南侧|39.905700|116.404100
			劳动人民文化宫|北京市东城区东长安街太庙|39.916900|116.409800
			中山公园|北京市东城区中华路4号|39.917300|116.398100
			王府井步行街|北京市东城区王府井大街|39.915100|116.417300
			前门大街|北京市东城区前门大街|39.899800|116.404500
			外滩|上海市黄浦区中山东一路|31.240000|121.497000
			南京路步行街|上海市黄浦区南京东路|31.241000|121.484000
			东方明珠广播电视塔|上海市浦东新区世纪大道1号|31.245300|121.506500
			上海中心大厦|上海市浦东新区银城中路501号|31.236000|121.512500
			豫园|上海市黄浦区福佑路168号|31.233000|121.499000
			人民广场|上海市黄浦区人民大道|31.238000|121.481000
			广州塔|广州市海珠区阅江西路222号|23.112700|113.331000
			花城广场|广州市天河区珠江新城|23.123000|113.331000
			广东省博物馆|广州市天河区珠江东路2号|23.120000|113.332000
			深圳市民中心|深圳市福田区福中三路|22.547000|114.066000
			莲花山公园|深圳市福田区红荔路6030号|22.560000|114.064000
			""";

	private OnGetGeoCoderResultListener mListener;
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public static GeoCoder newInstance()
	{
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener)
	{
		mListener = listener;
	}

	/** no more results are handed on */
	public void destroy()
	{
		mListener = null;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option)
	{
		final LatLng point = option.mLocation;
		if( point == null ) { return false; }
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
		for( String line : POIS.split("\n") )
		{
			String[] f = line.split("\\|");
			PoiInfo poi = new PoiInfo();
			poi.name = f[0];
			poi.address = f[1];
			poi.location = new LatLng(Double.parseDouble(f[2]), Double.parseDouble(f[3]));
			if( DistanceUtil.getDistance(point, poi.location) <= RADIUS ) { result.mPoiList.add(poi); }
		}
		result.mPoiList.sort(Comparator.comparingDouble(poi -> DistanceUtil.getDistance(point, poi.location)));
		if( result.mPoiList.size() > MAX_COUNT ) { result.mPoiList = new ArrayList<>(result.mPoiList.subList(0, MAX_COUNT)); }
		if( result.mPoiList.isEmpty() ) { result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND; }
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if( mListener != null ) { mListener.onGetReverseGeoCodeResult(result); }
			}
		});
		return true;
	}
}
