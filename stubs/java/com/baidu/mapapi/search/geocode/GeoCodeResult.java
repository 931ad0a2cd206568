// Stand-in for the Baidu search SDK's GeoCodeResult: the answer of a geocode (address to point), never asked here.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult
{
}
