/*
 * Sets the activity's province and city from the first two entries of the array given at
 * construction, then reloads the list.
 */
package com.daldetro.ebz.ui.nserve;

import android.view.View;

class LocationClickListener implements View.OnClickListener {

	final OneAddnActivity activity;
	private final String[] location;

	LocationClickListener(OneAddnActivity activity, String[] location) {
		this.activity = activity;
		this.location = location;
	}

	@Override
	public void onClick(View view) {
		activity.province = location[0];
		activity.city = location[1];
		activity.loadList();
	}
}
