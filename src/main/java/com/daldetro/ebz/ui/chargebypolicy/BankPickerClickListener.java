/*
 * Shows a list picker of banks over the step-two activity and hands the choice to
 * BankSelectCallback.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.view.View;

import com.daldetro.ebz.ui.dialog.ListPickerDialog;

class BankPickerClickListener implements View.OnClickListener {
	final PolicyChargeStepTwoActivity activity;

	BankPickerClickListener(PolicyChargeStepTwoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Needs chargeInfo, which PolicyDetailCallback sets after a successful load.
		new ListPickerDialog(this.activity, view, "请选择银行", this.activity.chargeInfo.getArray(), new BankSelectCallback(this))
				.show();
	}
}
