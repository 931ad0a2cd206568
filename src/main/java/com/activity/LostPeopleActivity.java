package com.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lf.app.App;
import com.lf.view.tools.TitleBar;

/**
 * 某用户发布的走失信息：标题由title给出，列表为user_id的走失信息
 */
public class LostPeopleActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(App.layout("fp_activity_lost_people"));
		TitleBar titleBar = (TitleBar) findViewById(App.id("title_layout_title"));
		titleBar.setTitle(getIntent().getStringExtra("title"));
	}
}
