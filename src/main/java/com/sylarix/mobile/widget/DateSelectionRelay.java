/*
 * Relays a day picked on the current month page. It gives the same day number to the month views
 * on the previous and next pages, then reports the date to the calendar's date listener. The casts
 * need those pages' content views to be CalendarView2.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.util.CalendarDate;

class DateSelectionRelay implements OnDaySelectedListener {
	final CalendarView calendarView;

	DateSelectionRelay(CalendarView calendarView) {
		this.calendarView = calendarView;
	}

	@Override
	public void onDaySelected(int position, CalendarDate day) {
		((CalendarView2) calendarView.pages[calendarView
				.prevIndex(calendarView.currentIndex)].getContentView())
				.setSelectedDay(day.getDay());
		((CalendarView2) calendarView.pages[calendarView
				.nextIndex(calendarView.currentIndex)].getContentView())
				.setSelectedDay(day.getDay());
		if (calendarView.daySelectedListener != null) {
			calendarView.daySelectedListener.onDateSelected(day);
		}
	}
}
