/*
 * Opens the province list over copiedItems when the view is clicked. CityPickerCallback handles
 * the choice.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.R;

class CityPickerOpenListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	CityPickerOpenListener(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		// The callback gets this listener so it can reach the activity's fields.
		new ListPickerDialog(this.activity, v, R.string.address_province, this.activity.copiedItems, new CityPickerCallback(this) ).show();
	}
}
