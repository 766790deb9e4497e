/*
 * Number-range adapter for DateTimePicker's year, day and hour wheels, coloring items the same way
 * MonthAdapter does. Its minIndex and maxIndex fields hold positions relative to the first number,
 * not numbers. For years 1900 to 6199 limited to 2000 through 2030, they become 100 and 130.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kankan.wheel.widget.a.e;

class NumberAdapter extends e {

	final DateTimePicker owner;
	
	int selectedIndex;
	
	int minIndex;
	
	int maxIndex;

	public NumberAdapter(DateTimePicker owner, Context context, int minIndex,
			int maxIndex, int selected) {
		// Without separate limits the whole range is allowed, e.g. hours 0 to 23 give positions 0
		// to 23.
		this(owner, context, minIndex, maxIndex, selected, minIndex, maxIndex);
	}
	
	public NumberAdapter(DateTimePicker owner, Context context, int minIndex,
			int maxIndex, int selected, int minNumber, int maxNumber) {
		super(context, minIndex, maxIndex);
		this.owner = owner;
		selectedIndex = selected;
		// A lower limit below the first number clamps to 0, and the upper limit is cut to the last
		// number. For example, days 1 to 28 limited to 15 through 31 give positions 14 to 27.
		this.minIndex = minNumber - minIndex;
		if (this.minIndex < 0) {
			this.minIndex = 0;
		}
		this.maxIndex = Math.min(maxNumber, maxIndex) - minIndex;
	}

	@Override
	public int a() {
		return minIndex;
	}
	private int currentIndex;
	
	@Override
	public View a(int index, View cachedView, ViewGroup parent) {
		currentIndex = index;
		return super.a(index, cachedView, parent);
	}
	
	@Override
	protected void a(TextView textView) {
		super.a(textView);
		if(currentIndex == selectedIndex) {
			textView.setTextColor(0xFF0000F0);
		}
		if (currentIndex < minIndex || currentIndex > maxIndex) {
			textView.setTextColor(0xFFA9ABAC);
		}
	}

	@Override
	public int b() {
		return maxIndex;
	}
}
