// Stand-in for the support library's RecyclerView: a vertical list that creates and binds a view for each
// item of its adapter whenever the adapter's data change; a GridLayoutManager puts the items into rows by span.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout
{
	private Adapter<?> mAdapter;
	private LayoutManager mLayoutManager;

	public RecyclerView(Context context)
	{
		this(context, null);
	}

	public RecyclerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setLayoutManager(LayoutManager layoutManager)
	{
		mLayoutManager = layoutManager;
		layoutItems();
	}

	public LayoutManager getLayoutManager()
	{
		return mLayoutManager;
	}

	public void setAdapter(Adapter<?> adapter)
	{
		mAdapter = adapter;
		adapter.mRecyclerView = this;
		adapter.onAttachedToRecyclerView(this);
		layoutItems();
	}

	public Adapter<?> getAdapter()
	{
		return mAdapter;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	void layoutItems()
	{
		removeAllViews();
		if( mAdapter == null ) { return; }
		Adapter adapter = mAdapter;
		int spanCount = mLayoutManager instanceof GridLayoutManager ? ((GridLayoutManager) mLayoutManager).getSpanCount() : 1;
		LinearLayout row = null;
		int used = spanCount;
		for( int i = 0; i < adapter.getItemCount(); i++ )
		{
			ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
			adapter.onBindViewHolder(holder, i);
			int span = mLayoutManager instanceof GridLayoutManager ? ((GridLayoutManager) mLayoutManager).spanOf(i) : 1;
			if( row == null || used + span > spanCount )
			{
				row = new LinearLayout(getContext());
				row.setWeightSum(spanCount);
				addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				used = 0;
			}
			used += span;
			row.addView(holder.itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, span));
		}
	}

	public static abstract class LayoutManager
	{
	}

	public static abstract class ViewHolder
	{
		public final View itemView;

		public ViewHolder(View itemView)
		{
			this.itemView = itemView;
		}
	}

	public static abstract class Adapter<VH extends ViewHolder>
	{
		RecyclerView mRecyclerView;

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();

		public int getItemViewType(int position)
		{
			return 0;
		}

		public void onAttachedToRecyclerView(RecyclerView recyclerView)
		{
		}

		public final void notifyDataSetChanged()
		{
			if( mRecyclerView != null ) { mRecyclerView.layoutItems(); }
		}

		public final void notifyItemChanged(int position)
		{
			notifyDataSetChanged();
		}

		public final void notifyItemRemoved(int position)
		{
			notifyDataSetChanged();
		}
	}
}
