package com.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcastReceiver extends BroadcastReceiver {

	public BootBroadcastReceiver() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
