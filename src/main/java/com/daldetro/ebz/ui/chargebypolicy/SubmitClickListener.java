/*
 * Forwards a click on step one to openWalletActivity without checking anything first.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	final PolicyChargeStepOneActivity activity;

	SubmitClickListener(PolicyChargeStepOneActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.openWalletActivity();
	}
}
