/*
 * Fills a neighbouring page with the next or previous month away from the UI thread. Mode 101 or
 * 102 picks which month to fetch from the current page, and the result goes into the matching page
 * with the current selected day. touchState is 1 while the load runs and returns to 0 once the
 * page is applied.
 */
package com.sylarix.mobile.widget;

import android.os.AsyncTask;

class MonthLoadTask extends AsyncTask<Integer, Void, CalendarView2> {
	final CalendarView calendarView;
	private int mode;

	MonthLoadTask(CalendarView calendarView) {
		this.calendarView = calendarView;
	}

	protected CalendarView2 loadMonth(Integer[] params) {
		CalendarView2 result = null;
		mode = params[0];
		switch (mode) {
		case 101: // next month
			result = this.calendarView.currentPage.getNextMonth();
			break;
		case 102: // previous month
			result = this.calendarView.currentPage.getPrevMonth();
			break;
		}
		return result;
	}

	protected void applyLoadedMonth(CalendarView2 monthView) {
		// Runs on the UI thread through onPostExecute, so views can be changed here.
		monthView.setSelectedDay(this.calendarView.currentPage.getSelectedDay());
		switch (mode) {
		case 101: // next month
			this.calendarView.pages[this.calendarView
					.nextIndex(this.calendarView.currentIndex)]
					.setContentView(monthView);
			break;
		case 102: // previous month
			this.calendarView.pages[this.calendarView
					.prevIndex(this.calendarView.currentIndex)]
					.setContentView(monthView);
			break;
		}
		calendarView.touchState = 0;
	}

	@Override
	protected CalendarView2 doInBackground(Integer[] params) {
		return loadMonth(params);
	}

	@Override
	protected void onPostExecute(CalendarView2 result) {
		this.applyLoadedMonth(result);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		calendarView.touchState = 1;
	}
}
