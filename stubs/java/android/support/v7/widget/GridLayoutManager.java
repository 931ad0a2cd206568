// Stand-in for the support library's GridLayoutManager: a span count and the lookup that gives each item its span.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager
{
	public static abstract class SpanSizeLookup
	{
		public abstract int getSpanSize(int position);
	}

	private final int mSpanCount;
	private SpanSizeLookup mSpanSizeLookup;

	public GridLayoutManager(Context context, int spanCount)
	{
		mSpanCount = spanCount;
	}

	public int getSpanCount()
	{
		return mSpanCount;
	}

	public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup)
	{
		mSpanSizeLookup = spanSizeLookup;
	}

	public SpanSizeLookup getSpanSizeLookup()
	{
		return mSpanSizeLookup;
	}

	int spanOf(int position)
	{
		int span = mSpanSizeLookup == null ? 1 : mSpanSizeLookup.getSpanSize(position);
		return span < 1 ? 1 : Math.min(span, mSpanCount);
	}
}
