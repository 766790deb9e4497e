/*
 * Drives the letter index strip beside the city list. Each touch position picks a letter, scrolls
 * the list to that letter's header and shows the letter in a hint view. Pressing shades the strip,
 * and lifting makes it transparent and hides the hint.
 */
package com.daldetro.ebz.ui.customer;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class IndexTouchListener implements View.OnTouchListener {
	final CustomerCenterCityActivity activity;

	IndexTouchListener(CustomerCenterCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touch y divided by the per-letter height gives the letter slot; for example, y=130 with
		// itemHeight 40 gives section 3, the fourth letter. Touches outside the letters are
		// ignored.
		int section = (int) (event.getY() / activity.itemHeight);
		if (section > -1 && section < activity.letters.length) {
			String indexLetter = activity.letters[section];
			if (activity.indexMap.containsKey(indexLetter)) {
				int position = activity.indexMap.get(indexLetter);
				// Header views come before the adapter's rows, so their count is added to the
				// adapter position.
				if (activity.cityListView.getHeaderViewsCount() > 0) {
					activity.cityListView.setSelectionFromTop(position
							+ activity.cityListView.getHeaderViewsCount(), 0);
				} else {
					activity.cityListView.setSelectionFromTop(position, 0);
				}
				activity.hintView.setVisibility(View.VISIBLE);
				activity.hintView.setText(activity.letters[section]);
			}
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.indexContainer.setBackgroundColor(Color.parseColor("#606060"));
			break;
		case MotionEvent.ACTION_UP:
			activity.indexContainer.setBackgroundColor(Color.parseColor("#00ffffff"));
			activity.hintView.setVisibility(View.INVISIBLE);
			break;
		}
		// Consuming every event keeps move and up events coming to this strip.
		return true;
	}
}
