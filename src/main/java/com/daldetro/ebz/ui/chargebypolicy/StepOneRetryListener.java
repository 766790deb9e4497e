/*
 * Button listener in the wallet open-result dialog; a click logs a debug line and reruns the
 * wallet query through requestPayOrder with existCheck false.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.view.View;

class StepOneRetryListener implements View.OnClickListener {

	final PolicyChargeStepOneActivity stepOneActivity;

	StepOneRetryListener(PolicyChargeStepOneActivity activity) {
		this.stepOneActivity = activity;
	}

	@Override
	public void onClick(View v) {
		System.out.println("***执行2");
		stepOneActivity.requestPayOrder(false);
	}

}
