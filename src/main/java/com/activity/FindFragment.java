package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.lf.app.App;
import com.lf.view.tools.activity.WebActivity;
import com.mobi.tool.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindFragment extends Fragment implements AdapterView.OnItemClickListener {

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(App.layout("fp_activity_find"), null);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		GridView gv = (GridView) getView().findViewById(App.id("find_grid_function"));

		List<Map<String, Object>> dataList = new ArrayList<>();
		Map<String, Object> item = new HashMap<>();
		item.put("text", App.string("find_function_phone"));
		item.put("image", R.drawable(getContext(), "fp_image_find_phone"));
		item.put("url", "http://m.ip138.com/mobile.html");
		dataList.add(item);
		item = new HashMap<>();
		item.put("text", App.string("find_function_plane"));
		item.put("image", R.drawable(getContext(), "fp_image_find_plane"));
		item.put("url", "https://touch.qunar.com/h5/flight/");
		dataList.add(item);
		item = new HashMap<>();
		item.put("text", App.string("find_function_ip"));
		item.put("image", R.drawable(getContext(), "fp_image_find_ip"));
		item.put("url", "http://m.ip138.com/ip.html");
		dataList.add(item);
		item = new HashMap<>();
		item.put("text", App.string("find_function_train"));
		item.put("image", R.drawable(getContext(), "fp_image_find_train"));
		item.put("url", "http://touch.qunar.com/h5/train/");
		dataList.add(item);
		item = new HashMap<>();
		item.put("text", App.string("find_function_car"));
		item.put("image", R.drawable(getContext(), "fp_image_find_car"));
		item.put("url", "http://map.baidu.com/mobile/webapp/third/peccancy");
		dataList.add(item);
		item = new HashMap<>();
		item.put("text", App.string("find_function_express"));
		item.put("image", R.drawable(getContext(), "fp_image_find_express"));
		item.put("url", "https://m.kuaidi100.com/");
		dataList.add(item);
		item = new HashMap<>();
		item.put("text", App.string("find_function_zip_code"));
		item.put("image", R.drawable(getContext(), "fp_image_find_zip_code"));
		item.put("url", "http://m.ip138.com/youbian/");
		dataList.add(item);

		String[] keys = new String[]{"text", "image"};
		int[] ids = new int[]{App.id("function_text"), App.id("function_image")};

		SimpleAdapter sa = new SimpleAdapter(getContext(), dataList, App.layout("fp_layout_item_function"), keys, ids);
		gv.setAdapter(sa);

		gv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		GridView gv = (GridView) getView().findViewById(App.id("find_grid_function"));
		Map<String, Object> data = (Map<String, Object>) gv.getAdapter().getItem(position);
		String url = (String) data.get("url");
		String title = (String) data.get("text");

		Intent intent = new Intent();
		intent.setClass(getContext(), WebActivity.class);
		intent.putExtra("showUri", url);
		intent.putExtra("title", title);
		getContext().startActivity(intent);
	}
}
