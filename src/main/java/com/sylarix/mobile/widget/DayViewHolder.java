/*
 * Caches a grid cell's day and lunar text views, kept as the cell's view tag.
 */
package com.sylarix.mobile.widget;

import android.widget.TextView;

class DayViewHolder {
	final MonthAdapter2 adapter;
	TextView dayView;
	TextView lunarView;
	DayViewHolder(MonthAdapter2 adapter) {
		this.adapter = adapter;
	}
}
