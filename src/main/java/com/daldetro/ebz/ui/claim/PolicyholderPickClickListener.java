/*
 * Opens a PersonPickerDialog with 1 as its last argument. The selection goes to
 * PolicyholderPickListener and from there into ClaimSearchAfterLoginActivity.
 */
package com.daldetro.ebz.ui.claim;

import android.view.View;

import com.daldetro.ebz.ui.dialog.PersonPickerDialog;

class PolicyholderPickClickListener  implements View.OnClickListener{
	final ClaimSearchAfterLoginActivity activity;
	PolicyholderPickClickListener(ClaimSearchAfterLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		new PersonPickerDialog(
				activity, 
				new PolicyholderPickListener(this),
				1
				).show();
	}
}
