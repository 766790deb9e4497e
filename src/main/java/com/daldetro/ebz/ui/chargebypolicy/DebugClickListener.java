/*
 * Prints a marker to standard output, then requests a pay order with false, where
 * BankPayClickListener passes true.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.view.View;

class DebugClickListener implements View.OnClickListener {
	final PolicyChargeStepOneActivity activity;

	DebugClickListener(PolicyChargeStepOneActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		System.out.println("***执行1");
		this.activity.requestPayOrder(false);
	}
}
