/*
 * On click, opens a date picker seeded with the end date field's current text, and routes the
 * picked date back to that field through ApplyInfoFieldCallback.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

class ApplyInfoFieldClickListener implements View.OnClickListener {
	
	final PolicyApplyInfoActivity activity;
	
	ApplyInfoFieldClickListener(PolicyApplyInfoActivity activity) {

		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		DatePickerDialog date = new DatePickerDialog(activity, v,new ApplyInfoFieldCallback(this), activity.endDateView.getText().toString());
		date.show();
	}
}
