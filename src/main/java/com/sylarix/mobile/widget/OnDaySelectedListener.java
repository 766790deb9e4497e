/*
 * Callback for a tapped grid cell, given its position and date.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.util.CalendarDate;

public abstract interface OnDaySelectedListener {
	public abstract void onDaySelected(int position, CalendarDate day);
}
