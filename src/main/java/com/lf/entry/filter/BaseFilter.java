package com.lf.entry.filter;

import android.content.Context;

import com.lf.entry.Entry;

import java.util.HashMap;
import java.util.List;

/**
 * 过滤器：入口的规则里有getKey()时，doFilter为true的入口不显示
 */
public abstract class BaseFilter {
  /** 过滤结果可能变了时通知，key为入口的id */
  public interface OnFilterChangeListener {
    void onChange(String key);
  }

  protected Context mContext;
  /** 带本过滤器规则的入口：id -> 入口 */
  protected HashMap<String, Entry> mEntrys = new HashMap<String, Entry>();
  protected OnFilterChangeListener mOnFilterChangeListener;

  public BaseFilter(Context context) {
    mContext = context;
  }

  public void setOnFilterChangeListener(OnFilterChangeListener listener) {
    mOnFilterChangeListener = listener;
  }

  /** 设置全部入口，留下带本过滤器规则的 */
  public void setEntrys(List<Entry> entrys) {
    mEntrys.clear();
    for (Entry entry : entrys) {
      if (entry.getFilters().containsKey(getKey())) {
        mEntrys.put(entry.getId(), entry);
      }
    }
  }

  /**
   * @param value 入口规则里本过滤器的值
   * @return true时入口不显示
   */
  public abstract boolean doFilter(Entry entry, String value);

  /** 规则的名字 */
  public abstract String getKey();

  public void release() {
    mEntrys.clear();
    mOnFilterChangeListener = null;
  }
}
