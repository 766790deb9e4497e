/*
 * Activity base for tabbed screens: a bar of tab headers above a ScrollLayout pager, with an
 * indicator image that slides to the selected tab. onCreate loads scroll_layout, finds the bar,
 * the pager and the indicator, and reads the screen width; subclasses then add tabs. addTabView
 * keeps the tab list, the bar's children and the pager's children in the same order, so a tab's
 * tag equals its pager index. moveIndicatorTo animates the indicator and gives the rest to
 * TabAnimationListener, while tab clicks and pager screen changes go through listener objects
 * built with this activity.
 */
package com.sylarix.mobile;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.widget.OnItemSelectedListener;
import com.sylarix.mobile.widget.ScrollLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现了基本Tab功能的基Activity类
 * 
 */
public abstract class BaseTabActivity extends BaseActivity {
	/**
	 * Index in this list equals the tab's tag and its child index in contentPager.
	 */
	private List<View> tabViews = new ArrayList<View>();
	private LinearLayout tabBar;
	private LinearLayout headerLayout;
	private LinearLayout tabBarContainer;
	ImageView indicator;
	private ImageView separator;
	ScrollLayout contentPager;
	OnItemSelectedListener tabListener;
	protected LayoutInflater inflater;
	private LinearLayout.LayoutParams tabLayoutParams;
	private int screenWidth;
	private int currentIndex;

	/**
	 * 移动Tab至index指定的位置并展示指定的内容
	 * 
	 * @param index
	 */
	void moveIndicatorTo(final int index) {
		// currentIndex changes at once, before the animation plays.
		currentIndex = index;
		View targetTab = tabViews.get(index);
		// Slides by the gap between the indicator's current left edge and the target tab's; for
		// example, indicator at 0 and target tab at 240 moves it 240 px right over 400 ms.
		Animation anim = new TranslateAnimation(0, targetTab.getLeft()
				- indicator.getLeft(), 0, 0);
		anim.setDuration(400);
		// With neither fill flag set, the indicator goes back to its layout position when the
		// animation ends; the listener gets the target tab and index to act on.
		anim.setFillAfter(false);
		anim.setFillBefore(false);
		indicator.startAnimation(anim);
		anim.setAnimationListener(new TabAnimationListener(this, targetTab,
				index));
	}

	/**
	 * 添加Tab
	 * 
	 * @param tab
	 * @param content
	 */
	protected void addTabView(View tab, View content) {
		tabViews.add(tab);
		// The tag is the position the tab was added at, so the first tab gets 0 and the third gets
		// 2.
		tab.setTag(tabViews.size() - 1);
		tab.setOnClickListener(tabClickListener);

		tabBar.addView(tab, tabLayoutParams);
		contentPager.addView(content);

		ViewGroup.LayoutParams params = indicator.getLayoutParams();
		// Indicator width is the screen width divided by the tab count, recalculated on each add;
		// for example 720 px and three tabs give 240 px, and integer division drops any remainder.
		params.width = screenWidth / tabViews.size();
		indicator.setLayoutParams(params);
	}

	/**
	 * 设置Tab被选择时的回调侦听器
	 * 
	 * @param listener
	 */
	protected void setTabChangeListener(OnItemSelectedListener listener) {
		tabListener = listener;
	}

	/**
	 * 添加文本Tab
	 * 
	 * @param title
	 * @param content
	 */
	protected void addTextTab(String title, View content) {
		TextView headerView = new TextView(this);
		headerView.setText(title);
		headerView.setTextAppearance(this, R.style.TabHeaderText);
		headerView.setGravity(Gravity.CENTER);
		addTabView(headerView, content);
	}

	/**
	 * 添加Tab
	 * 
	 * @param title
	 * @param layoutId
	 */
	protected void addTabFromLayout(String title, int layoutId) {
		View content = inflater.inflate(layoutId, null);
		addTextTab(title, content);
	}

	/**
	 * 取得位于index的内容视图
	 * 
	 * @param index
	 * @return
	 */
	protected View getContentAt(int index) {
		return contentPager.getChildAt(index);
	}

	/**
	 * 本方法需在子类的内容初始化完毕后调用
	 */
	protected void initViews() {
		// Clears every child of tabBarContainer's parent, then adds back only tabBarContainer and
		// then headerLayout in that order; any other children of that parent are dropped.
		LinearLayout parent = (LinearLayout) tabBarContainer.getParent();
		parent.removeAllViews();
		parent.addView(tabBarContainer);
		parent.addView(headerLayout);
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	/**
	 * 设置Tab头区域的背景
	 * 
	 * @param resId
	 */
	protected void setTabBarBackground(int resId) {
		headerLayout.setBackgroundResource(resId);
	}

	private View.OnClickListener tabClickListener = new TabClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scroll_layout);

		inflater = LayoutInflater.from(this);

		headerLayout = (LinearLayout) findViewById(R.id.header_layout);
		tabBar = (LinearLayout) findViewById(R.id.tab_bar);
		tabBarContainer = (LinearLayout) findViewById(R.id.tab_bar_container);
		contentPager = (ScrollLayout) findViewById(R.id.content_pager);
		separator = (ImageView) findViewById(R.id.split_line);
		indicator = (ImageView) findViewById(R.id.tab_indicator);

		// The split line is hidden for every tab screen.
		separator.setVisibility(View.GONE);

		// Each tab gets weight 1, so the tabs share the bar width equally, matching the indicator
		// width set in addTabView.
		tabLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		tabLayoutParams.weight = 1;
		contentPager.setOnScreenChangeListener(new TabScreenChangeListener(
				this));
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Read once in onCreate; later changes to the display width do not update it.
		screenWidth = wm.getDefaultDisplay().getWidth();
	}
}
