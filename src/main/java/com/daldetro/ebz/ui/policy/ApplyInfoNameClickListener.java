/*
 * On click, opens a date picker seeded with the start date view's current text; the chosen date
 * comes back through ApplyInfoNameCallback into that same view.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

class ApplyInfoNameClickListener implements View.OnClickListener {
	
	final PolicyApplyInfoActivity activity;
	
	ApplyInfoNameClickListener(PolicyApplyInfoActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		DatePickerDialog date = new DatePickerDialog(activity, v, new ApplyInfoNameCallback(this), activity.startDateView.getText().toString());
		date.show();
	}
}
