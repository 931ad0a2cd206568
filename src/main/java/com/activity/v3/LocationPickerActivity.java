/*
 * Lets the user pick a place on a map and returns it to the caller as a result. The device's
 * current position at start-up, a tap on the map and a tap on a map point of interest each drop
 * one marker and send a reverse-geocode request through the shared geocoder. The asynchronous
 * reply refills mAddresses, which backs the address list. Choosing a row sends back its name,
 * address and coordinates with RESULT_OK and closes the screen, so the rows offered always come
 * from the latest successful lookup.
 */
package com.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lf.app.App;
import com.lf.controler.tools.BitmapUtils;
import com.mobi.tool.R;
import com.zw.zuji.location.LocationUpLoader;

import java.util.ArrayList;
import java.util.List;

public class LocationPickerActivity extends Activity implements BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener, AdapterView.OnItemClickListener {
    /**
     * Created in onCreate and released in onDestroy; the start-up position and every tap go
     * through this one instance, and its replies arrive in onGetReverseGeoCodeResult.
     */
    GeoCoder mSearch = null;
    /**
     * Callers use this as the request code for startActivityForResult; the result code returned
     * here is RESULT_OK.
     */
    public static final int RESULT_CODE = 21443;
    /**
     * Extra keys the caller reads from the returned intent; latitude and longitude are stored as
     * doubles.
     */
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LNG = "lng";
    public static final String KEY_NAME = "name";


    private MapView mMapView;
    private BaiduMap mBaiduMap;

    /**
     * Backing list of the address adapter. It is cleared and refilled in place, so the adapter
     * shows the new rows after notifyDataSetChanged without being rebuilt.
     */
    private ArrayList<PoiInfo> mAddresses = new ArrayList<PoiInfo>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout(this, "fp_3_activity_location_picker"));

        mMapView = (MapView) findViewById(R.id(this, "location_picker_map"));
        //获取地图控制器
        mBaiduMap = mMapView.getMap();
        // Starts at zoom level 17; the map is centred on the current position later, and only if
        // one is known.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17);
        mBaiduMap.setMapStatus(msu);

        // Hides the map view's second child when it is an image or a zoom control, together with
        // the scale and zoom controls turned off below.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBaiduMap.setOnMapClickListener(this);
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        // When no position is known, the map keeps its default centre, no lookup runs and the list
        // stays empty until the user taps.
        LatLng curLatLng = LocationUpLoader.getInstance(this).getCurLatLng();
        if (curLatLng != null) {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(curLatLng);
            mBaiduMap.setMapStatus(u);
            // 反Geo搜索
            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(curLatLng));

            // clear removes any earlier overlay, so only one marker is ever on the map; the same
            // marker steps repeat in both tap handlers.
            mBaiduMap.clear();
            Drawable markerDrawable = App.drawable("fp_image_location");
            Bitmap marker = BitmapUtils.drawable2Bitmap(markerDrawable);
            BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(marker);
            MarkerOptions option = new MarkerOptions()
                    .position(curLatLng)
                    .icon(bd)
                    .zIndex(9)
                    .draggable(true);
            option.animateType(MarkerOptions.MarkerAnimateType.grow);
            mBaiduMap.addOverlay(option);
        }

        ListView listView = (ListView) findViewById(App.id("location_picker_list_address"));
        // The adapter wraps mAddresses itself, which is empty here and filled later by the
        // geocoder callback.
        listView.setAdapter(new AddressAdapter(this, App.layout("fp_3_item_address"), mAddresses));
        listView.setOnItemClickListener(this);
        // Single-choice mode is what makes getCheckedItemPosition meaningful in onItemClick.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the geocoder and the map view together with the activity.
        mSearch.destroy();
        mMapView.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The lookup is sent first and the marker is drawn at once, but the list changes only when
        // the reply arrives, so for a moment it still shows the previous place's rows.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng));

        mBaiduMap.clear();
        Drawable markerDrawable = App.drawable("fp_image_location");
        Bitmap marker = BitmapUtils.drawable2Bitmap(markerDrawable);
        BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(marker);
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bd)
                .zIndex(9)
                .draggable(true);
        option.animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(option);
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Handled like a plain map tap: the point's position is looked up and marked, and the
        // point's own name is not used directly.
        LatLng latLng = mapPoi.getPosition();
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng));

        mBaiduMap.clear();
        Drawable markerDrawable = App.drawable("fp_image_location");
        Bitmap marker = BitmapUtils.drawable2Bitmap(markerDrawable);
        BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(marker);
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bd)
                .zIndex(9)
                .draggable(true);
        option.animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(option);
        return false;
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On a null or failed result only the toast is shown and mAddresses is left untouched, so
        // the list keeps the rows from the previous lookup.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(App.mContext, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }

        List<PoiInfo> list = result.getPoiList();
        mAddresses.clear();
        // A successful result with no points of interest leaves the list empty.
        if (list != null) {
            mAddresses.addAll(list);
        }

        ListView listView = (ListView) findViewById(App.id("location_picker_list_address"));
        AddressAdapter adapter = (AddressAdapter) listView.getAdapter();
        adapter.notifyDataSetChanged();
    }


    public class AddressAdapter extends ArrayAdapter<PoiInfo> {
        public AddressAdapter(Context context, int resId, List<PoiInfo> objects) {
            super(context, resId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are; only new ones are inflated, with no parent.
            if (convertView == null) {
                //使用xml定义的布局来绘制地址条目
                convertView = View.inflate(getContext(), App.layout("fp_3_item_address"), null);
            }
            PoiInfo poiInfo = getItem(position);
            TextView textName = (TextView) convertView.findViewById(App.id("address_text_name"));
            textName.setText(poiInfo.name);
            TextView textAddress = (TextView) convertView.findViewById(App.id("address_text_address"));
            textAddress.setText(poiInfo.address);

            return convertView;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ListView listView = (ListView) findViewById(App.id("location_picker_list_address"));
        // Reads the row at the list's checked position, which single-choice mode sets to the
        // tapped row before this callback runs.
        PoiInfo poiInfo = (PoiInfo) listView.getAdapter().getItem(listView.getCheckedItemPosition());

        // These keys match what PublishActivity reads back: it takes name, lng and lat, and uses
        // -1 as its own default when a value is missing.
        Intent intent = new Intent();
        intent.putExtra(KEY_ADDRESS, poiInfo.address);
        intent.putExtra(KEY_NAME, poiInfo.name);
        intent.putExtra(KEY_LNG, poiInfo.location.longitude);
        intent.putExtra(KEY_LAT, poiInfo.location.latitude);

        setResult(RESULT_OK, intent);
        finish();
    }
}
