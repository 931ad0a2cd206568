package com.lf.entry;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lf.entry.filter.BaseFilter;
import com.lf.entry.filter.DayFilter;
import com.lf.entry.filter.EverydayFromFilter;
import com.lf.entry.filter.EverydayToFilter;
import com.lf.entry.filter.LaunchFromFilter;
import com.lf.view.tools.activity.WebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 入口管理：从服务器加载入口，用过滤器过滤，点击时执行入口的动作<br>
 * 显示的入口变了时发出getAction()的广播
 */
public class EntryManager {
  private static EntryManager mInstance;
  // 初始化过的管理器被释放了：之后取到的管理器同样初始化
  private static boolean mReleased;

  private Context mContext;
  private EntryLoader mLoader;
  private boolean mInited;
  private HashMap<String, BaseFilter> mFilters = new HashMap<String, BaseFilter>();
  private ArrayList<Entry> mEntrys = new ArrayList<Entry>();
  // 被过滤掉的入口的id
  private HashSet<String> mHidden = new HashSet<String>();

  public static EntryManager getInstance(Context context) {
    if (mInstance == null) {
      mInstance = new EntryManager(context.getApplicationContext());
      if (mReleased) {
        mInstance.init();
      }
    }
    return mInstance;
  }

  private EntryManager(Context context) {
    mContext = context;
    mLoader = new EntryLoader(context, "/entry/entryGet.json");
  }

  /** 注册过滤器，从服务器加载入口 */
  public void init() {
    mInited = true;
    registerFilter(new DayFilter(mContext));
    registerFilter(new EverydayFromFilter(mContext));
    registerFilter(new EverydayToFilter(mContext));
    registerFilter(new LaunchFromFilter(mContext));
    mContext.registerReceiver(mReceiver, new IntentFilter(mLoader.getAction()));
    mLoader.loadWithParams(null);
  }

  private void registerFilter(BaseFilter filter) {
    filter.setOnFilterChangeListener(mOnFilterChangeListener);
    mFilters.put(filter.getKey(), filter);
  }

  private BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (!intent.getBooleanExtra("baseloader_status", false)) {
        return;
      }
      mEntrys = mLoader.get();
      mHidden.clear();
      for (Entry entry : mEntrys) {
        if (isFiltered(entry)) {
          mHidden.add(entry.getId());
        }
      }
      for (BaseFilter filter : mFilters.values()) {
        filter.setEntrys(mEntrys);
      }
      sendChange();
    }
  };

  // 某个入口的过滤结果可能变了
  private BaseFilter.OnFilterChangeListener mOnFilterChangeListener = new BaseFilter.OnFilterChangeListener() {
    @Override
    public void onChange(String key) {
      for (Entry entry : mEntrys) {
        if (entry.getId().equals(key) && isFiltered(entry) != mHidden.contains(key)) {
          if (!mHidden.remove(key)) {
            mHidden.add(key);
          }
          sendChange();
        }
      }
    }
  };

  private void sendChange() {
    Intent intent = new Intent(getAction());
    intent.setPackage(mContext.getPackageName());
    mContext.sendBroadcast(intent);
  }

  /** 显示的入口变了时的广播 */
  public String getAction() {
    return EntryManager.class.getName() + ".change";
  }

  /** 有过滤器命中该入口的规则时为true，不显示 */
  public boolean isFiltered(Entry entry) {
    for (Map.Entry<String, String> rule : entry.getFilters().entrySet()) {
      BaseFilter filter = mFilters.get(rule.getKey());
      if (filter != null && filter.doFilter(entry, rule.getValue())) {
        return true;
      }
    }
    return false;
  }

  /** 该位置要显示的入口 */
  public ArrayList<Entry> get(String place) {
    ArrayList<Entry> result = new ArrayList<Entry>();
    for (Entry entry : mEntrys) {
      if (entry.getPlace().equals(place) && !mHidden.contains(entry.getId())) {
        result.add(entry);
      }
    }
    return result;
  }

  /** 执行入口的动作：打开网页、打开界面或发出广播，记下点击 */
  public void goTo(Context context, Entry entry) {
    EntryStatistics.getInstance(context).onEvent(entry, EntryStatistics.EVENT_CLICK);
    Intent intent = new Intent();
    if (Entry.GOTO_BROADCAST.equals(entry.getGoTo())) {
      intent.setAction(entry.getUri());
      intent.putExtra("data", entry.getData());
      context.sendBroadcast(intent);
      return;
    }
    if (Entry.GOTO_WEB.equals(entry.getGoTo())) {
      intent.setClass(context, WebActivity.class);
      intent.putExtra("showUri", entry.getUri());
      intent.putExtra("title", entry.getText());
    } else if (Entry.GOTO_ACTIVITY.equals(entry.getGoTo())) {
      intent.setClassName(context, entry.getUri());
    } else {
      return;
    }
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  public void release() {
    if (mInited) {
      mContext.unregisterReceiver(mReceiver);
    }
    for (BaseFilter filter : mFilters.values()) {
      filter.release();
    }
    mFilters.clear();
    mLoader.release();
    mReleased = mInited;
    mInstance = null;
  }
}
