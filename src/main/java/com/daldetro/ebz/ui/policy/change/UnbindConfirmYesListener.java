/*
 * Handles the Yes choice of the unbind confirmation. Only when the agreement box is checked does
 * it start PolicyRecoverOptionTask, with the policy number and branch number of the policy at the
 * screen's index.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.async.PolicyRecoverOptionTask;

class UnbindConfirmYesListener implements View.OnClickListener {
	final UnbindConfirmClickListener owner;

	UnbindConfirmYesListener(
			UnbindConfirmClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// With the agreement unchecked, nothing happens and no message is shown.
		if (owner.activity.isAgreementChecked()) {
			PolicyRecoverOptionTask task = new PolicyRecoverOptionTask(
					owner.activity);
			PolicyContract item = owner.activity.policyList.get(owner.activity.index);
			task.execute(new String[] { item.getPolicyNo(), item.getBranchNo() });

		}
	}
}
