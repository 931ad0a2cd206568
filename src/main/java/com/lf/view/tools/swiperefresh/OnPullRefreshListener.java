package com.lf.view.tools.swiperefresh;

/**
 * Callbacks from the swipe-refresh view for the pull-down refresh gesture.
 */
public interface OnPullRefreshListener {
	/**
	 * 是否允许下拉刷新
	 */
	void onPullEnable(boolean enable);

	/**
	 * 回调通知下拉刷新
	 */
	void onRefresh();

	/**
	 * 回调通知下拉距离变化
	 * @param offset 相对位移量
	 */
	void onPullDistance(int offset);
}
