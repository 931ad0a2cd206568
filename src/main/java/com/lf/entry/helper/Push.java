package com.lf.entry.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import com.lf.entry.Entry;
import com.lf.entry.EntryLoader;
import com.lf.entry.EntryManager;
import com.lf.entry.EntryStatistics;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 推送：从服务器取推送的入口，没被过滤的发成通知，点通知执行入口的动作；记下发过的通知
 */
public class Push {
  private static final String CHANNEL = "entry_push";
  private static Push mInstance;

  private Context mContext;
  private EntryLoader mLoader;
  private SharedPreferences mPreferences;

  public static Push getInstance(Context context) {
    if (mInstance == null) {
      mInstance = new Push(context.getApplicationContext());
    }
    return mInstance;
  }

  private Push(Context context) {
    mContext = context;
    mLoader = new EntryLoader(context, "/entry/pushGet.json");
    mPreferences = context.getSharedPreferences("entry_push", Context.MODE_PRIVATE);
    mContext.registerReceiver(mReceiver, new IntentFilter(mLoader.getAction()));
  }

  /** @param id 推送的编号 */
  public void init(String id) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("id", id);
    mLoader.loadWithParams(params);
  }

  private BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (!intent.getBooleanExtra("baseloader_status", false)) {
        return;
      }
      for (Entry entry : mLoader.get()) {
        if (!EntryManager.getInstance(mContext).isFiltered(entry)) {
          show(entry);
        }
      }
    }
  };

  private void show(Entry entry) {
    NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    CharSequence appName = mContext.getApplicationInfo().loadLabel(mContext.getPackageManager());
    Notification.Builder builder;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      manager.createNotificationChannel(new NotificationChannel(CHANNEL, appName, NotificationManager.IMPORTANCE_DEFAULT));
      builder = new Notification.Builder(mContext, CHANNEL);
    } else {
      builder = new Notification.Builder(mContext);
    }
    Intent click = new Intent(mContext, PushReceiver.class);
    click.putExtra(PushReceiver.EXTRA_ENTRY, entry.getJson());
    PendingIntent pending = PendingIntent.getBroadcast(mContext, entry.getId().hashCode(), click,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    int icon = mContext.getApplicationInfo().icon;
    builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
        .setContentTitle(appName)
        .setContentText(entry.getText())
        .setContentIntent(pending)
        .setAutoCancel(true);
    manager.notify(entry.getId().hashCode(), builder.build());
    EntryStatistics.getInstance(mContext).onEvent(entry, EntryStatistics.EVENT_SHOW);
    record(entry);
  }

  // 记到最前面，同一入口只留最新的一条
  private void record(Entry entry) {
    JSONArray records = new JSONArray();
    records.put(entry.getJson());
    for (Entry old : getShown()) {
      if (!old.getId().equals(entry.getId())) {
        records.put(old.getJson());
      }
    }
    mPreferences.edit().putString("shown", records.toString()).commit();
  }

  /** 发过的通知的入口，新的在前 */
  public ArrayList<Entry> getShown() {
    ArrayList<Entry> result = new ArrayList<Entry>();
    try {
      JSONArray records = new JSONArray(mPreferences.getString("shown", "[]"));
      for (int i = 0; i < records.length(); i++) {
        result.add(new Entry(new JSONObject(records.getString(i))));
      }
    } catch (Exception e) {
    }
    return result;
  }
}
