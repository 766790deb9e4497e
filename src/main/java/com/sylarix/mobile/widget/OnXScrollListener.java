package com.sylarix.mobile.widget;

import android.view.View;
import android.widget.AbsListView;

/**
 * 为 XListView 定制的 ScrollListener
 */
public interface OnXScrollListener extends AbsListView.OnScrollListener {
    /**
     * 当 View 被滑动的时候调用。
     * @param view ListView 或 GridView
     */
    void onViewScrolled(View view);
}
