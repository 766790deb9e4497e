/*
 * Opens a DatePickerDialog anchored on the clicked view and seeded with the current birthday text.
 * The chosen date goes through ClaimServeNoInputListener back into the activity's birthdayView.
 */
package com.daldetro.ebz.ui.claim;

import android.text.TextUtils;
import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

class ClaimServeNoClickListener implements View.OnClickListener {
	final ClaimServeActivity activity;
	ClaimServeNoClickListener(ClaimServeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		new DatePickerDialog(
				activity,
				view,
				new ClaimServeNoInputListener(this),
				TextUtils.isEmpty(activity.birthdayView.getText().toString()) ? "" : activity.birthdayView.getText().toString()
				).show();
	}
}
