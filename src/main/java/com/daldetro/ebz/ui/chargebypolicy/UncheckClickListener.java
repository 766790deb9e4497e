/*
 * Clears step one's bankTransferCheck on click, leaving the paying flag and unionPayCheck
 * untouched.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.view.View;

class UncheckClickListener implements View.OnClickListener {
	final PolicyChargeStepOneActivity activity;

	UncheckClickListener(PolicyChargeStepOneActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.bankTransferCheck.setChecked(false);
	}
}
