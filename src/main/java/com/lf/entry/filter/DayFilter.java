/*
 * Passes an entry while fewer local calendar days than the given value have gone by since its show
 * event was recorded; an entry with no show time fails.
 */
package com.lf.entry.filter;

import android.content.Context;

import com.lf.entry.Entry;
import com.lf.entry.EntryStatistics;

import java.util.TimeZone;

public class DayFilter extends BaseFilter {
  
  public DayFilter(Context context) {
    super(context);
  }

  @Override
  public boolean doFilter(Entry entry, String value) {
    boolean result = false;
    long time = EntryStatistics.getInstance(mContext).getEventTime(entry, EntryStatistics.EVENT_SHOW);
    if(time >= 0){
      // 按本地时区的日子算
      long now = System.currentTimeMillis();
      // Both times become whole-day indices after the zone shift, so an entry shown yesterday
      // gives t = 1: value "1" fails and "2" passes.
      long day = (time + TimeZone.getDefault().getOffset(time)) / (1000*60*60*24);
      long toDay = (now + TimeZone.getDefault().getOffset(now))/(1000*60*60*24);
      long t = toDay - day;
      int days = Integer.parseInt(value);
      if(t < days){
        result = true;
      }
    }
    return result;
  }

  @Override
  public String getKey() {
    return "day";
  }
  
  
  @Override
  public void release() {
    super.release();
  }
}
