/*
 * Opens a DatePickerDialog seeded with the current start-time text. FirstFieldInputListener writes
 * the picked date back into startTimeText on ClaimSearchAfterLoginActivity.
 */
package com.daldetro.ebz.ui.claim;

import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

class EditFirstFieldClickListener implements View.OnClickListener{
	final ClaimSearchAfterLoginActivity activity;
	EditFirstFieldClickListener(ClaimSearchAfterLoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		new DatePickerDialog(
				activity, 
				v, 
				new FirstFieldInputListener(this), 
				activity.startTimeText.getText().toString()
				).show();
	}
}
