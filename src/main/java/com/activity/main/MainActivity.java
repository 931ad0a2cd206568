package com.activity.main;

import android.support.v4.app.FragmentActivity;

public class MainActivity extends FragmentActivity {
	// 走失信息列表每行的条数
	public static int mColumnCount = 1;
	// 走失信息列表项的布局名
	public static String mItemLayout = "fp_2_layout_item_miss";
}
