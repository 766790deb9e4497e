/*
 * After an ID type is picked for the insured person, writes it into the type view and runs
 * updateFromIdCard once through an IdCardTextWatcher built over the insured's ID number, type,
 * birthday and gender views.
 */
package com.daldetro.ebz.ui.gevey;

import com.daldetro.ebz.ui.dialog.IdCardTextWatcher;
import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class InsuredIdTypeCallback implements StringSelectCallback {

	final AddInsuredActivity activity;

	InsuredIdTypeCallback(AddInsuredActivity addInsuredActivity) {
		super();
		activity = addInsuredActivity;
	}

	public void onStringSelected(String s) {
		activity.idTypeView.setText(s);
		IdCardTextWatcher idcardtextwatcher = new IdCardTextWatcher(activity.idNoEdit,
				activity.idTypeView, activity.birthdayView, activity.maleButton,
				activity.femaleButton);
		idcardtextwatcher.updateFromIdCard();
	}
}
