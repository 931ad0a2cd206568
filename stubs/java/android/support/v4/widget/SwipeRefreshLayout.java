// Stand-in for the support library's SwipeRefreshLayout: a frame around its list that keeps the refreshing
// state and the listener that a pull calls.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout
{
	public interface OnRefreshListener
	{
		void onRefresh();
	}

	private OnRefreshListener mListener;
	private boolean mRefreshing;

	public SwipeRefreshLayout(Context context)
	{
		super(context);
	}

	public SwipeRefreshLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener)
	{
		mListener = listener;
	}

	public void setRefreshing(boolean refreshing)
	{
		mRefreshing = refreshing;
	}

	public boolean isRefreshing()
	{
		return mRefreshing;
	}

}
