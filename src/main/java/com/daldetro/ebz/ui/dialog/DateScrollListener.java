package com.daldetro.ebz.ui.dialog;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * Event listener that responds to scrolling of a list and applies the necessary
 * logic for snapping to the center of the nearest list item.
 */
class DateScrollListener implements OnScrollListener {

	private DatePart dateType;
	final DatePickerDialog owner;

	public DateScrollListener(DatePickerDialog owner, DatePart dateType) {
		this.owner = owner;
		this.dateType = dateType;
	}

	@Override
	public void onScroll(AbsListView listView, int firstItem, int visibleItems,
			int totalItems) {
		// We don't use this event.
	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		// Snapping happens only once scrolling stops, not while the list is still moving.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			owner.snapToCenter(listView, dateType);
			
			// "Move" the days.
			if (dateType != DatePart.DATE) {				
				owner.refreshDays();
			}
		}
	}
}
