package com.lf.entry.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lf.entry.Entry;
import com.lf.entry.EntryManager;
import com.lf.entry.EntryStatistics;
import com.mobi.tool.R;

/**
 * 横幅：一页一个入口（EntryItemView），显示tag（布局里的android:tag）这个位置的入口，入口变了时重新显示
 */
public class Banner extends ViewFlow {
  public Banner(Context context) {
    super(context);
  }

  public Banner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      refresh();
    }
  };

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    getContext().registerReceiver(mReceiver, new IntentFilter(EntryManager.getInstance(getContext()).getAction()));
    refresh();
  }

  @Override
  protected void onDetachedFromWindow() {
    getContext().unregisterReceiver(mReceiver);
    super.onDetachedFromWindow();
  }

  private void refresh() {
    removeAllViews();
    Context context = getContext();
    for (Entry entry : EntryManager.getInstance(context).get((String) getTag())) {
      EntryItemView item = (EntryItemView) LayoutInflater.from(context).inflate(R.layout(context, "entry_item"), this, false);
      item.setEntry(entry, R.id(context, "entry_item_image"), R.id(context, "entry_item_text"));
      addView(item);
    }
    setSelection(0);
  }

  // 显示到的入口记一次显示
  @Override
  protected void onSwitched(View view, int position) {
    super.onSwitched(view, position);
    EntryStatistics.getInstance(getContext()).onEvent(((EntryItemView) view).mEntry, EntryStatistics.EVENT_SHOW);
  }
}
