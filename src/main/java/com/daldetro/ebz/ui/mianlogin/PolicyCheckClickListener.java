/*
 * Starts PolicyBaseQueryTask only after validateInput passes. PolicyInfoListener, given this
 * listener, receives the query result.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.asynctask.PolicyBaseQueryTask;

/**
 * Validates the input of {@link MiancheckpolicyActivity} and starts the policy query.
 */
class PolicyCheckClickListener implements View.OnClickListener {
	final MiancheckpolicyActivity activity;

	PolicyCheckClickListener(MiancheckpolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The task gets, in order: account number, customer name, id number, birth date and
		// gender.
		if (this.activity.validateInput()) {
			(new PolicyBaseQueryTask(this.activity, new PolicyInfoListener(this))).execute(new String[] {
					this.activity.accountNo, this.activity.customerName, this.activity.idNo, this.activity.birthDate,
					this.activity.gender });
			return;
		}
	}
}
