/*
 * Handles taps on a month grid cell. A real date becomes the adapter's selected day, the grid is
 * redrawn and the date is shown in a toast. The month view's day listener is then told of the tap.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;
import com.sylarix.mobile.util.CalendarDate;

class DayItemClickListener implements AdapterView.OnItemClickListener {
	final CalendarView2 monthView;
	private final Context context;

	DayItemClickListener(CalendarView2 monthView, Context context) {
		this.monthView = monthView;
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CalendarDate day = null;
		Object item = parent.getItemAtPosition(position);
		if (item instanceof CalendarDate) {
			day = (CalendarDate) item;
			this.monthView.dayAdapter.setSelectedDay(day.getDay());
			this.monthView.dayAdapter.notifyDataSetChanged();
			
			Toast.makeText(context, day.toString(), Toast.LENGTH_SHORT).show();
		}
		// This also runs for padding cells, where getItem returns a non-date and day stays null;
		// position is the grid cell index, not the day of month.
		if (this.monthView.daySelectedListener != null) {
			this.monthView.daySelectedListener.onDaySelected(position, day);
		}
	}
}
