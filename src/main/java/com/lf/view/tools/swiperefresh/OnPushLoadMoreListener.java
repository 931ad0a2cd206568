package com.lf.view.tools.swiperefresh;

/**
 * Callbacks from the swipe-refresh view for the push-up load-more gesture.
 */
public interface OnPushLoadMoreListener {

	/**
	 * 是否允许上拉加载
	 */
	void onPushEnable(boolean enable);

	/**
	 * 回调通知上拉加载
	 */
	void onLoadMore();

	/**
	 * 回调通知上拉距离变化
	 * @param offset 相对位移量
	 */
	void onPushDistance(int offset);

}
