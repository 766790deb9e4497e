/*
 * Forwards clicks on the holder's birthday field to AddHolderActivity.showBirthdayPicker, passing
 * the clicked view along.
 */
package com.daldetro.ebz.ui.gevey;

import android.view.View;

class HolderBirthdayClickListener implements android.view.View.OnClickListener {
	final AddHolderActivity activity;

	HolderBirthdayClickListener(AddHolderActivity addHolderActivity) {
		super();
		activity = addHolderActivity;
	}

	public void onClick(View view) {
		activity.showBirthdayPicker(view);
	}
}
