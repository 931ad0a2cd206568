/*
 * Passes entries while the app's recorded open count is below the given value.
 */
package com.lf.entry.filter;

import android.content.Context;

import com.lf.controler.tools.SoftwareData;
import com.lf.entry.Entry;

public class LaunchFromFilter extends BaseFilter {
  public LaunchFromFilter(Context context) {
    super(context);
  }

  @Override
  public boolean doFilter(Entry entry, String value) {
    boolean result = false;
    try{
      int count = SoftwareData.getAllOpenRecord(mContext).size();
      int launchFrom = Integer.parseInt(value);
      // With value "3", two records pass and three fail; a non-numeric value or any error yields
      // false.
      if(count < launchFrom){
        result = true;
      }
    }catch(Exception e){
      
    }
    return result;
  }

  @Override
  public String getKey() {
    return "launchFrom";
  }
}
