package com.lf.entry.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lf.entry.Entry;
import com.lf.entry.EntryManager;

import org.json.JSONObject;

/**
 * 点推送通知：执行通知的入口的动作
 */
public class PushReceiver extends BroadcastReceiver {
  public static final String EXTRA_ENTRY = "entry";

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      Entry entry = new Entry(new JSONObject(intent.getStringExtra(EXTRA_ENTRY)));
      EntryManager.getInstance(context).goTo(context, entry);
    } catch (Exception e) {
    }
  }
}
