/*
 * Wraps one LinearLayout page that is added to a parent view group on construction, holds a single
 * swappable content view, and scrolls that page relative to the offset CalendarView gives for the
 * page's position.
 */
package com.sylarix.mobile.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

class CalendarPage {
	final CalendarView calendarView;
	LinearLayout container;
	LinearLayout.LayoutParams layoutParams;
	private int position;
	private View contentView;

	public CalendarPage(CalendarView calendarView, int position,
			ViewGroup parent) {
		this.calendarView = calendarView;
		this.position = position;

		// This params object is also used for the content view in setContentView, so its 30-pixel
		// top margin applies to the container and to its content.
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		layoutParams.topMargin = 30;
		container = new LinearLayout(calendarView.context);
		container.setLayoutParams(layoutParams);
		parent.addView(container);
	}

	/**
	 * Returns the raw scroll, which includes any offsetFor(position) that setPageScroll added.
	 */
	public int getPageScroll() {
		return container.getScrollX();
	}

	public void setPageScroll(int scrollX) {
		container.scrollTo(calendarView.offsetFor(position) + scrollX, 0);
	}

	public void setContentView(View contentView) {
		if (this.contentView != null)
			container.removeView(this.contentView);
		this.contentView = contentView;
		if (this.contentView != null)
			container.addView(this.contentView, layoutParams);
	}

	public View getContentView() {
		return contentView;
	}

	public void setVisibility(int visibility) {
		container.setVisibility(visibility);
	}
}
