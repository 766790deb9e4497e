/*
 * Handles a selection from a string list: it writes the chosen ID type to the label and reruns the
 * ID-card watcher over the current fields.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.ui.dialog.IdCardTextWatcher;
import com.daldetro.ebz.ui.dialog.StringSelectCallback;

	class ReporterAddressCallback implements StringSelectCallback {
		final ClaimReporterInfoActivity activity;

		ReporterAddressCallback(ClaimReporterInfoActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onStringSelected(String idType) {
			activity.idTypeText.setText(idType);
			// A fresh watcher is built over the ID number, type, birthday and gender widgets, so
			// the new type takes effect without any edit to the number.
			new IdCardTextWatcher(activity.idNoEdit, activity.idTypeText,
					activity.birthdayText, activity.maleButton, activity.femaleButton).updateFromIdCard();
		}
		
	}
