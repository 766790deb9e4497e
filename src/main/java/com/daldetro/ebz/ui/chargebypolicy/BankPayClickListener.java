/*
 * Handles clicks on step one's bank-transfer box. A click that leaves the box checked clears
 * unionPayCheck, so only one method stays selected, and then requests a pay order.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.view.View;

class BankPayClickListener implements View.OnClickListener {
	final PolicyChargeStepOneActivity activity;

	BankPayClickListener(PolicyChargeStepOneActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (this.activity.bankTransferCheck.isChecked()) {
			this.activity.unionPayCheck.setChecked(false);
			this.activity.requestPayOrder(true);
		}
	}
}
