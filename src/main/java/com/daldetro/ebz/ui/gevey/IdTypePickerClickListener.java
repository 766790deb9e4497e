/*
 * Opens a ListPickerDialog of ID types from the jt_id_type array resource, anchored to the clicked
 * view; the picked entry is handled by a CardIdTypeCallback bound to this listener.
 */
package com.daldetro.ebz.ui.gevey;

import android.view.View;

import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.R;

class IdTypePickerClickListener implements View.OnClickListener {

	final CardStepTwoActivity activity;

	IdTypePickerClickListener(CardStepTwoActivity cardStepTwoActivity) {
		super();
		activity = cardStepTwoActivity;
	}

	@Override
	public void onClick(View v) {
		ListPickerDialog listpickerdialog = new ListPickerDialog(activity,
				v, "请选择证件类型", R.array.jt_id_type, new CardIdTypeCallback(this));
		listpickerdialog.show();
	}
}
