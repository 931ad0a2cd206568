package com.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.mobi.tool.R;

public class AccountActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout(this, "fp_activity_account"));
	}

}
