/*
 * Clears the cached policy data and then starts the launcher in a new task.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PaymentCheckSubmitListener implements View.OnClickListener {
	
	final PaymentCheck owner;
	
	PaymentCheckSubmitListener(PaymentCheck activity){
		this.owner = activity;
	}

	@Override
	public void onClick(View view) {
		// The cache is reset first so that the launcher does not pick up this policy's data.
		InsureFlowHelper.resetPolicyCache(owner, owner.policyInfo);
		InsureFlowHelper.openLauncherNewTask(owner);
	}
}
