/*
 * Negative-button listener for the plugin install dialog that checkPayPlugin builds; it holds the
 * step-one activity.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.view.View;

class StepOneInstallCancelListener implements View.OnClickListener {

	final PolicyChargeStepOneActivity stepOneActivity;

	StepOneInstallCancelListener(PolicyChargeStepOneActivity activity) {
		this.stepOneActivity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
