/*
 * Closes step one by finishing its activity when the bound view is clicked.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final PolicyChargeStepOneActivity activity;

	CloseClickListener(PolicyChargeStepOneActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
