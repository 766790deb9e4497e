package com.sylarix.mobile.widget;

/**
 *  下拉刷新或者上滑加载的监听触发接口。
 */

public interface OnRefreshLoadListener {
    /**
     * 下拉刷新的监听器
     */
    void onRefresh();

    /**
     * 滚到底部后加载数据的监听器
     */
    void onLoadMore();
}
