/*
 * Base for one section of the adapter's list: a subclass supplies its data, rank, item types, span
 * and view holders, and getRVItem wraps each entry with the keys the adapter sorts by.
 */
package com.lf.view.tools;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

/**
 * 用于整体RecycleView的构造<br/>
 * 提供分区功能<br/>
 * 实现某一功能模块的数据及创建功能
 *
 */
public abstract class RVModule<T> {
    public static final int SPAN_DEFAULT = -1;

    public abstract int getRank();

    /**
     * 给同分区数据排序
     * @return 子序列开始下标
     */
    public int getSubRankStart() {
        return 0;
    }

    public int getSubRankCount() {
        return 1;
    }

    public int getSubRankTotalCount() {
        return 1;
    }

    /**
     * span
     * @return span default则是-1
     */
    public abstract int span();

    public abstract int getItemType(Object data);

    public abstract RVModule<T>.RVBaseViewHolder getViewHolder(Context context, int itemType);

    public abstract ArrayList<T> getDatas();

    public abstract void releaseResource();

    public abstract void reshowResource(Context context);

    public RVItem getRVItem(int index) {
        RVItem item = new RVItem();
        // A negative index means the module has no data list, so the item carries null data and
        // the start subRank.
        if (index < 0) {
            item.rank = getRank();
            item.subRank = getSubRankStart();
            item.itemType = getItemType(null);
            item.span = span();
        } else {
            item.data = getDatas().get(index);
            item.rank = getRank();
            // Interleaves entries across sections: entries are taken getSubRankCount at a time,
            // each block is spaced getSubRankTotalCount apart and offset by getSubRankStart. With
            // count 2, total 4 and start 1, index 5 gives 5/2*4 + 1 + 5%2 = 8 + 1 + 1 = 10.
            item.subRank = index / getSubRankCount() * getSubRankTotalCount() + getSubRankStart() + index % getSubRankCount();
            item.itemType = getItemType(item.data);
            item.span = span();
        }
        return item;
    }

    public abstract class RVBaseViewHolder extends RecyclerView.ViewHolder {

        public RVBaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void onBindViewHolder(T data);
    }

    public class RVItem {
        public T data;
        public int itemType;
        //从上到下，从大到小
        public int rank;
        //某区内，前大后小；
        public int subRank;
        public int span;
    }
}
