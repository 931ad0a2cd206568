/*
 * Merges several modules into one RecyclerView list. refresh asks each module for one item per
 * data entry, or for one item when its data list is null, then sorts them with compare and stores
 * them in mItems. Item count, view type, binding and grid span are all read from mItems by
 * position. View holders are made by the first module that recognises the view type. Changes to
 * mModules only show once refresh rebuilds mItems.
 */
package com.lf.view.tools;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 用于提供可拓展RecycleView的Adapter
 *
 */
public class RVBaseAdapter extends RecyclerView.Adapter<RVModule<?>.RVBaseViewHolder> implements Comparator<RVModule<?>.RVItem> {
    /**
     * 数据基础
     * 每一个Module处理自己的数据
     * Module的位置根据RVItem自动排列
     * 提供功能更新功能
     */
    protected List<RVModule<?>> mModules;
    /**
     * 将Module数据综合
     * 排序并返回序列组
     */
    protected List<RVModule<?>.RVItem> mItems;

    /**
     * The passed list is kept and changed in place by add, remove and clearData; mItems stays
     * empty until refresh is called.
     */
    public RVBaseAdapter(List<RVModule<?>> modules) {
        this.mModules = modules;
        mItems = new ArrayList<>();
    }

    public Object getItem(int position) {
        return mItems.get(position).data;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public void onBindViewHolder(RVModule.RVBaseViewHolder holder, int position) {
        holder.onBindViewHolder(mItems.get(position).data);
    }

    @Override
    public RVModule<?>.RVBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        RVModule<?>.RVBaseViewHolder holder = null;
        // Modules are asked in list order and the first non-null holder wins, so when two modules
        // claim the same itemType the earlier one builds it.
        for (RVModule<?> m : mModules) {
            holder = m.getViewHolder(viewGroup.getContext(), itemType);
            if (holder != null) {
                return holder;
            }
        }
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //适配表格
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts get a span lookup; it reads mItems at layout time, so it follows the
        // latest refresh.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    RVModule<?>.RVItem item = mItems.get(position);
                    return item.span;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).itemType;
    }

    public void add(RVModule<?> m) {
        if (mModules != null) {
            mModules.add(m);
            int index = mModules.indexOf(m);
            notifyItemChanged(index);
        }
    }

    public void add(int index, RVModule<?> m) {
        if (mModules != null && index <= mModules.size()) {
            mModules.add(index, m);
            notifyItemChanged(index);
        }
    }

    public void remove(RVModule<?> m) {
        if (mModules != null) {
            int removeIndex = mModules.indexOf(m);
            // Delegates to remove(int), which also rebuilds and resorts the items.
            remove(removeIndex);
        }
    }

    public void remove(int index) {
        mModules.remove(index);
        refresh();
    }

    /**
     * 获取某module在总序列中下标
     * @param m 目标Module
     * @return index ，如果没有则是-1
     */
    public int getDataIndex(RVModule<?> m) {
        if (mModules == null || m == null) {
            return -1;
        }
        return mModules.indexOf(m);
    }

    protected void clearData() {
        mModules.clear();
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     *  更新数据
     */
    public void refresh() {
        mItems.clear();
        for (RVModule<?> m : mModules) {
            // A module with no data list still contributes exactly one item, built by
            // getRVItem(-1) with null data.
            if (m.getDatas() == null) {
                RVModule<?>.RVItem item = m.getRVItem(-1);
                mItems.add(item);
            } else {
                for (int i = 0; i < m.getDatas().size(); i++) {
                    RVModule<?>.RVItem item = m.getRVItem(i);
                    mItems.add(item);
                }
            }
        }
        //排序各组件位置
        Collections.sort(mItems, this);
        notifyDataSetChanged();
    }

    @Override
    public int compare(RVModule<?>.RVItem lhs, RVModule<?>.RVItem rhs) {
        // Higher rank sorts first, and within equal rank higher subRank sorts first: ranks 5 and 3
        // give 3 - 5 = -2, so the rank-5 item comes first; equal ranks with subRanks 1 and 4 give
        // 4 - 1 = 3, so the subRank-4 item comes first.
        return lhs.rank - rhs.rank == 0 ? rhs.subRank - lhs.subRank : rhs.rank - lhs.rank;
    }
}
