/*
 * When a string is picked, sets the AddBeneActivity id type label to it. It then builds an
 * IdCardTextWatcher over the id number, type, birthday and gender views and calls updateFromIdCard
 * once, without attaching it as a listener.
 */
package com.daldetro.ebz.ui.gevey;

import com.daldetro.ebz.ui.dialog.IdCardTextWatcher;
import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class OwnerNameListener implements StringSelectCallback {

	final AddBeneActivity activity;

	OwnerNameListener(AddBeneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStringSelected(String text) {
		activity.idTypeView.setText(text);
		IdCardTextWatcher idCardTextWatcher = new IdCardTextWatcher(
				activity.idNumberEdit, activity.idTypeView, activity.birthdayView,
				activity.maleRadio, activity.femaleRadio);
		idCardTextWatcher.updateFromIdCard();
	}
}
