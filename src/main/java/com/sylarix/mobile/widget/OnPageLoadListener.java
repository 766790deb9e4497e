/*
 * Callback that receives a month view once it has been loaded.
 */
package com.sylarix.mobile.widget;

public interface OnPageLoadListener {
	public void onPageLoaded(CalendarView2 monthView);
}
