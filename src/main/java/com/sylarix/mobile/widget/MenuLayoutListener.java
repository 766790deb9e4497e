/*
 * Lays out a horizontally scrolling menu once its scroll view has been measured. It unregisters
 * itself, lets the ViewPositioner prepare, and re-adds each item with the width and height the
 * positioner gives. It then records the first item's width as menuWidth and posts
 * MenuScrollRunnable to scroll by that amount after layout.
 */
package com.sylarix.mobile.widget;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 菜单布局改变的监听器
 */
public class MenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	final MenuHorizontalScrollView menuScrollView;
	private ViewGroup container;
	private View[] items;
	private ViewPositioner positioner;
	
	public MenuLayoutListener(MenuHorizontalScrollView scrollView, ViewGroup container, View[] items, ViewPositioner positioner){
		this.menuScrollView = scrollView;
		this.container = container;
		this.items = items;
		this.positioner = positioner;
	}

	@Override
	public void onGlobalLayout(){
		// Removed first so this runs once; the addView calls below start new layout passes that
		// would otherwise call it again.
		this.menuScrollView.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		
		positioner.prepare();
		
		// Expects the items to be the container's first children; removing them without a layout
		// request lets them be re-added at new sizes.
		container.removeViewsInLayout(0, this.items.length);
		int width = this.menuScrollView.scrollView.getMeasuredWidth();
		int height = this.menuScrollView.scrollView.getMeasuredHeight();
		
		int[] xy = new int[2];
		
		// Reset so the value reflects only this pass.
		this.menuScrollView.menuWidth = 0;
		
		for(int i = 0; i < this.items.length; i++){
			View item = this.items[i];
			// xy comes back as width then height, which addView below takes as the item's layout
			// size.
			positioner.computePosition(i, width, height, xy);
			item.setVisibility(View.VISIBLE);
			container.addView(item, xy[0], xy[1]);
			if(i == 0){
				// Only item 0 counts. With ButtonPositioner, a parent 480 wide and a button
				// measuring 100 (plus 80) give menuWidth 300.
				this.menuScrollView.menuWidth += xy[0];
			}
		}
		
		//布局完成后再滚动到菜单宽度的位置
		Handler handler = new Handler();
		// Posting defers the scroll to a later message on this thread, after the layout triggered
		// by the added views has run.
		handler.post(new MenuScrollRunnable(this));
	}
}
