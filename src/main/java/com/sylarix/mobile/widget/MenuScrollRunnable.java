/*
 * Finishes the menu setup: scrolls right by menuWidth so the first item lies just past the left
 * edge, then shows the scroll view and the menu view, so neither appears before the scroll.
 */
package com.sylarix.mobile.widget;

import android.view.View;

class MenuScrollRunnable implements Runnable{
	final MenuLayoutListener layoutListener;

	MenuScrollRunnable(MenuLayoutListener menuLayoutListener) {
		this.layoutListener = menuLayoutListener;
	}

	@Override
	public void run() {
		this.layoutListener.menuScrollView.scrollView.scrollBy(this.layoutListener.menuScrollView.menuWidth, 0);
		this.layoutListener.menuScrollView.scrollView.setVisibility(View.VISIBLE);
		this.layoutListener.menuScrollView.menuView.setVisibility(View.VISIBLE);
	}
}
