/*
 * On CheungStep4, clears the policy cache for the step's insure bean first. It then calls
 * openLauncherNewTask when the view id is 66 and openLauncherWithCall otherwise.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class Step4ConfirmClickListener implements View.OnClickListener {

	final CheungStep4 step;

	Step4ConfirmClickListener(CheungStep4 step) {
		this.step = step;
	}

	@Override
	public void onClick(final View v) {
		InsureFlowHelper.resetPolicyCache(step, step.insureBean);
		if (v.getId() == 66) {
			InsureFlowHelper.openLauncherNewTask(step);
		} else {
			InsureFlowHelper.openLauncherWithCall(step);
		}
	}
}
