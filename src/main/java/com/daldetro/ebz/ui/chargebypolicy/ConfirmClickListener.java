/*
 * Submits step two: once validateInput passes, it copies the account number into branchCode and
 * starts PolicyChargeCommitTask with six values.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.view.View;

import com.daldetro.ebz.charge.task.PolicyChargeCommitTask;

class ConfirmClickListener implements View.OnClickListener { 
	final PolicyChargeStepTwoActivity activity;

	ConfirmClickListener(PolicyChargeStepTwoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (this.activity.validateInput()) {
			PolicyChargeCommitTask task = new PolicyChargeCommitTask(this.activity);
			this.activity.branchCode = this.activity.bankAccountEdit.getText().toString();
			// The task gets these in order: id-type code, id number, account name, bank code,
			// account number, policy number.
			task.execute(new String[] {
					this.activity.userId,
					this.activity.idNumber,
					this.activity.accountNameEdit.getText().toString(),
					this.activity.unitCode,
					this.activity.branchCode,
					this.activity.policyNo });
		}
	}
}
