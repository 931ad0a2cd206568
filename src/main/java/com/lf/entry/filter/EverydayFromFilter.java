/*
 * Passes entries only while the current time of day is earlier than the given HH:mm:ss value. A
 * time-tick receiver registered in the constructor reports every tracked key each minute so
 * results get re-evaluated, and release unregisters it.
 */
package com.lf.entry.filter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lf.entry.Entry;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EverydayFromFilter extends BaseFilter {
  private BroadcastReceiver mReceiver = new BroadcastReceiver(){

    @Override
    public void onReceive(Context context, Intent intent) {
      if(mOnFilterChangeListener != null){
        for(String key:mEntrys.keySet()){
          mOnFilterChangeListener.onChange(key);
        }
      }
    }
  };
  
  SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm:ss");
  public EverydayFromFilter(Context context) {
    super(context);
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_TIME_TICK);
    mContext.registerReceiver(mReceiver, filter);
  }

  @Override
  public boolean doFilter(Entry entry, String value) {
    boolean result = false;
    try{
      Date d1 = mFormat.parse(value);
      // Round-tripping now through the same format drops the date, so value "08:00:00" at 07:30:00
      // gives r < 0 and passes; an unparsable value fails.
      Date d2 = mFormat.parse(mFormat.format(new Date()));
      int r =  d2.compareTo(d1);
      if( r < 0){
        result = true;
      }
    }catch(Exception e){
      
    }
    return result;
  }

  @Override
  public String getKey() {
    return "everydayFrom";
  }
  
  @Override
  public void release() {
    mContext.unregisterReceiver(mReceiver);
    super.release();
  }
}
