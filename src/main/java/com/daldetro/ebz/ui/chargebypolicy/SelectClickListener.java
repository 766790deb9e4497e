/*
 * Forwards a click on step two to showIdTypeDialog, passing the clicked view along.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.view.View;

class SelectClickListener implements View.OnClickListener {
	final PolicyChargeStepTwoActivity activity;

	SelectClickListener(PolicyChargeStepTwoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.showIdTypeDialog(view);
	}
}
