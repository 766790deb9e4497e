/*
 * A ListView that stretches a header when pulled down at the top and stretches a footer margin
 * when pushed up at the bottom, dividing finger travel by PULL_RESISTANCE. On release, a header
 * pulled past refreshHeight calls onRefresh, and a footer margin past FOOTER_TRIGGER_OFFSET calls
 * onLoadMore. Either view then animates back through a shared Scroller that computeScroll applies
 * each frame. The caller must answer with stopRefresh or stopLoadMore, because refreshing and
 * loadingMore stay set until then; the footer is attached on the first setAdapter call.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义列表视图，当用户拉到顶部或底部时，自动刷新和加载更多数据。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * -1 marks that no touch is tracked; onTouchEvent sets it from the first event of a gesture.
	 */
	private float lastTouchY = -1;
	/**
	 * A drag of 90 px moves the header or footer by 50 px.
	 */
	private static final float PULL_RESISTANCE = 1.8f;
	private static final int SCROLL_DURATION = 400;
	
	private Scroller scroller;
	
	private XListHeader header;
	RelativeLayout headerContent;
	int refreshHeight;
	private TextView headerTime;
	/** 下拉刷新 */
	private boolean pullRefreshEnabled = true;

	private XListFooter footer;
	/** 上拉加载 */
	private boolean pullLoadEnabled;

	private OnRefreshLoadListener listener;
	
	private boolean refreshing = false;
	private static final int SCROLL_HEADER = 0;
	private static final int SCROLL_FOOTER = 1;
	/**
	 * Tells computeScroll whether the running animation drives the header height or the footer
	 * margin; it is set by the last reset call.
	 */
	private int scrollMode;
	private static final int FOOTER_TRIGGER_OFFSET = 50;
	private boolean loadingMore;
	private boolean footerAdded = false;
	/**
	 * Cached from onScroll and compared with the last visible position to detect that the list is
	 * at its bottom.
	 */
	private int totalItemCount;
	private SimpleDateFormat dateFormat=new SimpleDateFormat("MM-dd HH:mm");

	public XListView(Context context) {
		super(context);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		super.setOnScrollListener(this);

		header = new XListHeader(this, context);
		headerContent=(RelativeLayout)header.findViewById(R.id.xlistview_header_content);
		headerTime=(TextView)header.findViewById(R.id.xlistview_header_time);
		addHeaderView(header);
		
		footer = new XListFooter(this, context);
		header.getViewTreeObserver().addOnGlobalLayoutListener(new XListViewHeightListener(this));
	}

	@Override
	public void computeScroll() {
		// Each frame applies the scroller's current value to whichever view scrollMode names, and
		// postInvalidate asks for the next frame until the animation ends.
		if (scroller.computeScrollOffset()) {
			if (scrollMode == SCROLL_HEADER) {
				header.setVisibleHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers a gesture whose ACTION_DOWN never reached here, so the first move yields a delta
		// of 0 instead of a jump.
		if (lastTouchY == -1) {
			lastTouchY = ev.getRawY();
		}
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastTouchY;
			lastTouchY = ev.getRawY();
			// At the top, a downward drag or an already open header moves the header, so an upward
			// drag can shrink it back.
			if (getFirstVisiblePosition() == 0 
					&& (header.getHeaderHeight() > 0 || deltaY > 0)) {
					moveHeader(deltaY / PULL_RESISTANCE);
			} else if (getLastVisiblePosition() == totalItemCount - 1					
					&& (footer.getBottomMargin() > 0 || deltaY < 0)
					// 第一页禁止上拉
					&& getFirstVisiblePosition() != 0
					) {
				// Negated so that an upward drag, which gives a negative deltaY, grows the margin:
				// a 36 px upward move adds 20.
				moveFooter(-deltaY / PULL_RESISTANCE);
			}
			break;
		// Every action other than down and move, such as up or cancel, ends the drag.
		default:
			lastTouchY = -1;
			if (getFirstVisiblePosition() == 0) {
				// A refresh starts only if the header is pulled past refreshHeight at release;
				// resetHeader then settles the header.
				if (pullRefreshEnabled && header.getHeaderHeight() > refreshHeight) {
					refreshing = true;
					header.setState(2);
					if (listener != null) {
						listener.onRefresh();
					}
				}
				resetHeader();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				if (pullLoadEnabled && !loadingMore && footer.getBottomMargin() > FOOTER_TRIGGER_OFFSET) {
					startLoadMore();
				}
				resetFooter();
			}
			break;
		}
		
		return super.onTouchEvent(ev);
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only once, before the first adapter is set.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}		
		super.setAdapter(adapter);
	}
	
	private void moveHeader(float deltaY) {
		// The height grows by the scaled drag, and setSelection(0) keeps the list pinned at the
		// top while the header changes size.
		header.setVisibleHeight((int)deltaY + header.getHeaderHeight());
		// State calls are skipped while a refresh is running or when refresh is disabled.
		if (pullRefreshEnabled && !refreshing) {
			if (header.getHeaderHeight() > refreshHeight) {
				header.setState(1);
			} else {
				header.setState(0);
			}
		}
		setSelection(0);
	}
	
	private void moveFooter(float deltaY) {
		final int bottomMargin = footer.getBottomMargin() + (int)deltaY;
		if (pullLoadEnabled && !loadingMore) {
			if (bottomMargin > FOOTER_TRIGGER_OFFSET) {
				footer.setState(1);
			} else {
				footer.setState(0);
			}
		}
		footer.setBottomMargin(bottomMargin);
	}
	
	private void resetHeader() {
		int height = header.getHeaderHeight();
		if (height == 0) { // 头部未显示
			return;
		}
		// A refreshing header that is already at or below refreshHeight stays where it is.
		if (refreshing && height <= refreshHeight) {
			return;
		}
		
		int finalHeight = 0; // 默认隐藏
		// While refreshing, a header pulled past refreshHeight settles at refreshHeight; otherwise
		// it collapses to 0. For example, a refreshing header at 200 with refreshHeight 120
		// scrolls by -80.
		if (refreshing && height > refreshHeight) {
			finalHeight = refreshHeight;
		}
		scrollMode = SCROLL_HEADER;
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}	
	
	private void resetFooter() {
		int bottomMargin = footer.getBottomMargin();
		if (bottomMargin > 0) {
			scrollMode = SCROLL_FOOTER;
			// Animates the margin from its current value back to 0.
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}	

	final void startLoadMore() {
		// Set before the callback, so later releases cannot start a second load until
		// stopLoadMore.
		loadingMore = true;
		footer.setState(2);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	/**
	 * 停止刷新，恢复状态
	 */
	public void stopRefresh() {
		if (refreshing == true) {
			// Cleared first so that resetHeader collapses the header to 0 instead of holding it at
			// refreshHeight.
			refreshing = false;
			resetHeader();
			headerTime.setText(dateFormat.format(new Date(System.currentTimeMillis())));
		}
	}

	/**
	 * 停止加载，恢复状态
	 */
	public void stopLoadMore() {
		if (loadingMore == true) {
			// Only the state changes here; resetFooter puts the footer margin back when the finger
			// is released.
			loadingMore = false;
			footer.setState(0);
		}
	}
	
	/**
	 * 开启或关闭上拉加载功能
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (!pullLoadEnabled) {
			footer.hide();
			footer.setOnClickListener(null);
		} else {
			// Enabling clears any pending load, so a release can trigger one again.
			loadingMore = false;
			footer.show();
			footer.setState(0);
			// 设置点击事件监听
			footer.setOnClickListener(new LoadMoreClickListener(this));
		}
	}
	
	/**
	 * 开启或关闭下拉刷新功能，默认为开启
	 */
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!pullRefreshEnabled) {
			// Only the header's contents are hidden, and INVISIBLE keeps their space. Pulling
			// still stretches the header, but moveHeader skips its state calls and a release never
			// calls onRefresh.
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}
	
	public void setXListViewListener(OnRefreshLoadListener listener) {
		this.listener = listener;
	}
}
