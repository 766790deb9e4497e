/*
 * Callback pair; PullDownView calls only onLoadMore, never onRefresh.
 */
package com.daldetro.ebz.common.pulldown;

/**
 * 下拉刷新、上拉加载更多的回调
 */
public interface PullDownListener {
	void onRefresh();

	void onLoadMore();
}
