/*
 * Callback that receives the CalendarDate the user picked in the calendar.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.util.CalendarDate;

public interface OnDateSelectListener {
	public void onDateSelected(CalendarDate day);
}
