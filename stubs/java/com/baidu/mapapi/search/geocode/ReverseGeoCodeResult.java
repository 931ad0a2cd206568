// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the places around the point looked up, nearest first.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult
{
	List<PoiInfo> mPoiList = new ArrayList<>();

	public List<PoiInfo> getPoiList()
	{
		return mPoiList;
	}
}
