/*
 * Checking the union-pay box on the step-one screen unchecks the bank-transfer box; unchecking it
 * changes nothing.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.widget.CompoundButton;

class StepOneCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final PolicyChargeStepOneActivity stepOneActivity;

	StepOneCheckedListener(PolicyChargeStepOneActivity activity) {
		this.stepOneActivity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			stepOneActivity.bankTransferCheck.setChecked(false);
		}
	}

}
