/*
 * Closes the step-one activity on click, returning to the screen below it.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

class FinishActivityListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	FinishActivityListener(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
