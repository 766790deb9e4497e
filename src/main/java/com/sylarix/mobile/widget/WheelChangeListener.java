/*
 * Rewrites the picker text after any wheel moves. Year and month moves first rebuild the month and
 * day ranges via setMonthAndDayAdapter, and only then are the wheel positions read.
 */
package com.sylarix.mobile.widget;

import android.view.View;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.b_2;

class WheelChangeListener implements b_2 {

	final DateTimePicker owner;
	
	WheelChangeListener(DateTimePicker owner) {
		this.owner = owner;
	}

	@Override
	public void a(WheelView wheel, int oldValue, int newValue) {
		if (wheel != owner.dayWheel && wheel != owner.hourWheel) {
			owner.setMonthAndDayAdapter(wheel);
		}
		StringBuilder text = new StringBuilder(4);
		// 1900 must equal DateTimePicker.minYear. For example, items 123, 0, 4 and 9 with all
		// wheels shown give "2023-01-05 09".
		int year = owner.yearWheel.getCurrentItem() + 1900;
		text.append(year);
		if (owner.monthWheel.getVisibility() != View.GONE) {
			int month = owner.monthWheel.getCurrentItem() + 1;
			text.append("-")
				.append(String.format("%02d", month));
		}
		if (owner.dayWheel.getVisibility() != View.GONE) {
			int day = owner.dayWheel.getCurrentItem() + 1;
			text.append("-")
				.append(String.format("%02d", day));
		}
		if (owner.hourWheel.getVisibility() != View.GONE) {
			int hour = owner.hourWheel.getCurrentItem();
			text.append(" ")
				.append(String.format("%02d", hour));
		}
		
		// The time listener is not called here; PopupDismissListener reports the change when the
		// popup closes.
		owner.setText(text.toString());
	}

}
