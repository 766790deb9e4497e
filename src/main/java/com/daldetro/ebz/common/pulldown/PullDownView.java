/*
 * Wraps a ListView whose footer row starts a load. After onLoadMore is called, the loading flag
 * blocks further calls until setNoMoreData or one of its aliases reports the result, so a caller
 * that never reports leaves loading stuck. The refresh-related methods do nothing.
 */
package com.daldetro.ebz.common.pulldown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可加载更多的列表 (不做下拉刷新)：列表底部有"加载更多"，点它或 (自动加载时) 滚到底部时回调 onLoadMore
 */
public class PullDownView extends LinearLayout implements View.OnClickListener, AbsListView.OnScrollListener {
	private final ListView listView;
	private final TextView footer;
	private PullDownListener listener;
	/**
	 * autoLoad starts false, so only footer clicks load until an auto-load setter turns it on.
	 */
	private boolean autoLoad, noMore, loading, loadMoreEnabled = true;

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listView = new ListView(context);
		footer = new TextView(context);
		footer.setText("加载更多");
		footer.setPadding(0, 20, 0, 20);
		footer.setOnClickListener(this);
		listView.addFooterView(footer);
		listView.setOnScrollListener(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ListView getListView() { return listView; }

	public void setOnPullDownListener(PullDownListener listener) { this.listener = listener; }

	@Override
	public void onClick(View v) {
		// All four conditions must hold. Setting loading before the callback stops repeated clicks
		// or scroll events from starting a second load.
		if (loadMoreEnabled && !noMore && !loading && listener != null) {
			loading = true;
			listener.onLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// total counts the footer, so a list holding only the footer (total 1) never auto-loads.
		// With 10 rows plus the footer, total is 11; when first is 5 and visible is 6, 5 + 6 >= 11
		// and a load starts. Further bottom scroll events are turned away by the loading flag.
		if (autoLoad && total > 1 && first + visible >= total) {
			onClick(footer);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	/** 本次加载结束；noMore 为 true 时没有更多，隐藏"加载更多" */
	public void setNoMoreData(boolean noMore) {
		this.noMore = noMore;
		loading = false;
		footer.setVisibility(noMore ? GONE : VISIBLE);
	}

	public void setNoMore(boolean noMore) { setNoMoreData(noMore); }

	public void notifyLoadComplete(boolean noMore) { setNoMoreData(noMore); }

	public void notifyLoadMoreDone(boolean noMore) { setNoMoreData(noMore); }

	/**
	 * Passing true also marks no more data and clears loading, unlike setFooterVisible.
	 */
	public void setFooterHidden(boolean hidden) { setNoMoreData(hidden); }

	/**
	 * Changes only visibility, not noMore, so auto-load scrolling can still trigger a hidden
	 * footer.
	 */
	public void setFooterVisible(boolean visible) { footer.setVisibility(visible ? VISIBLE : GONE); }

	public void setLoadMoreEnabled(boolean enabled) { loadMoreEnabled = enabled; setFooterVisible(enabled); }

	/**
	 * All four auto-load setters ignore index and store only the flag.
	 */
	public void enableAutoFetch(boolean auto, int index) { autoLoad = auto; }

	public void setAutoLoadMore(boolean auto, int index) { autoLoad = auto; }

	public void setAutoLoadMore(boolean auto) { autoLoad = auto; }

	public void setLoadMoreMode(boolean auto, int index) { autoLoad = auto; }

	/** 本列表不做下拉刷新 */
	public void setRefreshEnabled(boolean enabled) {
	}

	public void setHeaderEnabled(boolean enabled) {
	}
}
