/*
 * On click, opens a date picker seeded with the current birth date text; the chosen date returns
 * through StepTwoDialogCallback into that same field.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

class StepTwoDialogClickListener implements View.OnClickListener {
	
	final PolicyAddStepTwoActivity activity;
	
	StepTwoDialogClickListener(PolicyAddStepTwoActivity activity) {

		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		DatePickerDialog date = new DatePickerDialog(
				activity, v, new StepTwoDialogCallback(this), activity.birthDateText.getText().toString());
		date.show();
	}
}
