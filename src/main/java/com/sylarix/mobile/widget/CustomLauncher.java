/*
 * Lays out launcher items as pages of grids inside a ScrollLayout, with a PageIndicator pinned to
 * the bottom centre. Callers build items with the create methods and set the column and page-size
 * limits. They then call setView, which splits the list into consecutive pages of pageShowNum
 * items, each page with its own adapter. Screen changes reported by ScrollLayout go to a
 * LauncherPageListener built around this view.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import com.sylarix.mobile.util.DateUtil;

/**
 * 显示主界面的icon布局
 */
public class CustomLauncher extends RelativeLayout {
	Context context;
	ScrollLayout scrollLayout;
	PageIndicator pageIndicator;
	FinalDb db;
	/** 默认单页显示数量 **/
	private final int defaultPageSize = 8;
	/** 默认单页列数 **/
	private final int defaultColNum = 4;
	/** 单页显示数量 **/
	int pageShowNum = defaultPageSize;
	/** 列数 **/
	private int colNum = defaultColNum;
	/**
	 * The last list passed to setView.
	 */
	List<LauncherItem> items;
	/** 当前显示页 **/
	private int pageIndex = 0;
	/** 是否可编辑 **/
	public boolean editable;

	public CustomLauncher(Context context) {
		this(context, null);
	}

	public CustomLauncher(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomLauncher(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		initViews();
	}

	private void initViews() {
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		scrollLayout = new ScrollLayout(context);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		addView(scrollLayout, p);

		pageIndicator = new PageIndicator(this, context);
		p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p.addRule(ALIGN_PARENT_BOTTOM);
		p.addRule(CENTER_HORIZONTAL);

		addView(pageIndicator, p);

		scrollLayout.setOnScreenChangeListener(new LauncherPageListener(this));
	}

	/**
	 * 创建菜单列表项 mid 模块id text 显示文本 l 点击响应事件
	 */
	public LauncherItem createItem(int mid, String text, View.OnClickListener l) {
		return new LauncherItem(this, mid, text, l);
	}

	/**
	 * 创建带标志的菜单列表项
	 */
	public LauncherItem createItemWithFlag(int mid, String text, View.OnClickListener l, boolean showContact) {
		return new LauncherItem(this, mid, text, l, showContact);
	}

	/**
	 * 创建打开指定Activity的菜单列表项
	 */
	public LauncherItem createActivityItem(int mid, String name, Class<?> cls) {
		return new LauncherItem(this, mid, name, cls);
	}

	/**
	 * 创建打开指定Activity且带标志的菜单列表项
	 */
	public LauncherItem createActivityItemWithFlag(int mid, String name, Class<?> cls, boolean showContact) {
		return new LauncherItem(this, mid, name, cls, showContact);
	}

	public void showIndicatorText(String text, int dp) {
		pageIndicator.setLabel(text, dp);
	}

	/**
	 * 设置列数
	 * 
	 * @param num
	 *            列数
	 */
	public void setColNum(int num) {
		// Read only when setView builds the grids, so set it before calling setView.
		colNum = num;
	}

	/**
	 * 设置每页显示项目数
	 * 
	 * @param size
	 *            每页项目数
	 */
	public void setPageShowNum(int size) {
		// setView also uses this as a modulus, so it must be positive. A change takes effect on
		// the next setView.
		pageShowNum = size;
	}

	public void setView(List<LauncherItem> list) {
		items = list;
		LauncherItemClickListener clickListener = new LauncherItemClickListener(this);
		double density = DateUtil.getDensity(context);
		// Old pages are dropped before rebuilding, so an empty list leaves the layout with no
		// pages.
		scrollLayout.removeAllViews();
		int itemcount = list.size();
		LauncherAdapter gdAdapter = new LauncherAdapter(this, context);
		List<TileGridView> gvs = new ArrayList<TileGridView>();
		for (int i = 0; i < itemcount; i++) {
			gdAdapter.addItem(list.get(i));
			// A page closes after every pageShowNum-th item or at the last item. With 10 items and
			// 8 per page, i = 7 closes page one (items 0 to 7) and i = 9 closes page two (items 8
			// and 9).
			if (((i + 1) % pageShowNum) == 0 || i == itemcount - 1) {
				TileGridView gv = new TileGridView(context);
				gvs.add(gv);
				gv.setAdapter(gdAdapter);
				gv.setNumColumns(colNum);
				gv.setHorizontalSpacing(20);
				gv.setVerticalSpacing(15);
				// Only the top padding is scaled by density; the spacing and side padding are raw
				// pixels.
				gv.setPadding(5, (int) (density * 15), 5, 0);
				gv.setOnItemClickListener(clickListener);
				// Every long-click listener gets the same gvs list, which keeps growing during the
				// loop, so by the end each listener sees all the grids.
				gv.setOnItemLongClickListener(new LauncherItemLongClickListener(this, list, gvs));
				scrollLayout.addView(gv);
				// A fresh adapter starts the next page. None is created after the last item.
				if (i != itemcount - 1) {
					gdAdapter = new LauncherAdapter(this, context);
				}
			}
		}
	}
}
