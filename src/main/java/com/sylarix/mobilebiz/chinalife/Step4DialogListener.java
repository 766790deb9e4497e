/*
 * Dialog counterpart of Step4ConfirmClickListener. The policy cache is reset on every button; then
 * the positive button calls openLauncherNewTask and any other button calls openLauncherWithCall.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;

class Step4DialogListener implements DialogInterface.OnClickListener {

	final CheungStep4 step;

	Step4DialogListener(CheungStep4 step) {
		this.step = step;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		InsureFlowHelper.resetPolicyCache(step, step.insureBean);
		if (which == DialogInterface.BUTTON_POSITIVE) {
			InsureFlowHelper.openLauncherNewTask(step);
		} else{
			InsureFlowHelper.openLauncherWithCall(step);
		}
	}
}
