package com.lf.entry;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 入口的事件统计：记下每个入口每种事件最后一次的时间，重启后仍在
 */
public class EntryStatistics {
  public static final String EVENT_SHOW = "EVENT_SHOW";
  public static final String EVENT_CLICK = "EVENT_CLICK";

  private SharedPreferences mPreferences;

  private EntryStatistics(Context context) {
    mPreferences = context.getSharedPreferences("entry_statistics", Context.MODE_PRIVATE);
  }

  /** 数据都在SharedPreferences里，不必保留实例 */
  public static EntryStatistics getInstance(Context context) {
    return new EntryStatistics(context);
  }

  /** 记下事件发生在现在 */
  public void onEvent(Entry entry, String event) {
    mPreferences.edit().putLong(entry.getId() + "_" + event, System.currentTimeMillis()).commit();
  }

  /** 该入口最后一次发生该事件的时间，没发生过为-1 */
  public long getEventTime(Entry entry, String event) {
    return mPreferences.getLong(entry.getId() + "_" + event, -1);
  }
}
