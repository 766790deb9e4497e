/*
 * End-time counterpart of the start picker: the dialog starts from endTimeText's current text, and
 * SecondFieldInputListener writes the chosen date back into that field.
 */
package com.daldetro.ebz.ui.claim;

import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

//date
class EditSecondFieldClickListener  implements View.OnClickListener{
	final ClaimSearchAfterLoginActivity activity;
	EditSecondFieldClickListener(ClaimSearchAfterLoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		new DatePickerDialog(
				activity, 
				v, 
				new SecondFieldInputListener(this), 
				activity.endTimeText.getText().toString()
			).show();
	}
}
