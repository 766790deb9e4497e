/*
 * A click calls the step-one activity's submit. Nothing is dismissed here.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	DismissDialogListener(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.submit();
	}
}
