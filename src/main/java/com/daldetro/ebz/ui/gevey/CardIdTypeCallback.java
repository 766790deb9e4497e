/*
 * Handles the ID type picked in the list dialog that IdTypePickerClickListener opens: it writes
 * the type into the step-two activity's ID type field and builds an IdCardTextWatcher over that
 * activity's ID number, type, birthday and gender views.
 */
package com.daldetro.ebz.ui.gevey;

import com.daldetro.ebz.ui.dialog.IdCardTextWatcher;
import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class CardIdTypeCallback implements StringSelectCallback {

	final com.daldetro.ebz.ui.gevey.IdTypePickerClickListener listener;

	public void onStringSelected(String s) {
		listener.activity.idTypeText.setText(s);
		IdCardTextWatcher idcardtextwatcher = new IdCardTextWatcher(
				listener.activity.idNumberEdit,
				listener.activity.idTypeText,
				listener.activity.birthdayText,
				listener.activity.maleRadio,
				listener.activity.femaleRadio);
	}

	CardIdTypeCallback(IdTypePickerClickListener idTypePickerClickListener) {
		super();
		listener = idTypePickerClickListener;
	}
}
