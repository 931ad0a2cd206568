package com.zw.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.lf.view.tools.UnitConvert;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表的适配器：每行getColumnCount()项，每项的视图由ViewHolder生成和填充<br>
 * getItem(position)为第position项
 */
public class SimpleFenYeAdapter<T> extends BaseAdapter {

	/**
	 * 一项的视图：initView生成，initData填入数据
	 */
	public static abstract class ViewHolder<T> {
		public abstract View initView();

		public abstract void initData(T t);
	}

	private Context mContext;
	private SimpleFenYeFragment<T> mFragment;
	private ArrayList<T> mList = new ArrayList<T>();
	private int mPadding;

	public SimpleFenYeAdapter(Context context, SimpleFenYeFragment<T> fragment) {
		mContext = context;
		mFragment = fragment;
	}

	/** 换上新的数据（复制一份，列表只在通知时改变） */
	public void setData(List<T> list) {
		mList = new ArrayList<T>(list);
		notifyDataSetChanged();
	}

	/** 每项四周的间距 */
	public void setPaddingDp(int dp) {
		mPadding = UnitConvert.DpToPx(mContext, dp);
		notifyDataSetChanged();
	}

	private int getColumnCount() {
		return Math.max(1, mFragment.getColumnCount());
	}

	@Override
	public int getCount() {
		int column = getColumnCount();
		return (mList.size() + column - 1) / column;
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int column = getColumnCount();
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(mContext);
			row.setOrientation(LinearLayout.HORIZONTAL);
			for (int i = 0; i < column; i++) {
				ViewHolder<T> holder = mFragment.getViewHolder();
				View item = holder.initView();
				item.setTag(holder);
				row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			}
		}
		for (int i = 0; i < column; i++) {
			View item = row.getChildAt(i);
			final int index = position * column + i;
			if (index < mList.size()) {
				item.setVisibility(View.VISIBLE);
				item.setPadding(mPadding, mPadding, mPadding, mPadding);
				@SuppressWarnings("unchecked")
				ViewHolder<T> holder = (ViewHolder<T>) item.getTag();
				holder.initData(mList.get(index));
				if (column > 1) {
					// 一行多项时，点击交给所点的那一项
					item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mFragment.onItemClick(mFragment.getListView(), v, index, index);
						}
					});
				}
			} else {
				item.setVisibility(View.INVISIBLE);
			}
		}
		return row;
	}
}
