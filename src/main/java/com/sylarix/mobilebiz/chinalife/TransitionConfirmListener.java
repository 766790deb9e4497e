/*
 * Resets the cached insurance data from insureInfo and then starts the launcher in a new task.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class TransitionConfirmListener implements View.OnClickListener {

	final PaymentTransition owner;
	
	TransitionConfirmListener(PaymentTransition activity){
		this.owner = activity;
	}

	@Override
	public void onClick(View view) {
		// The reset comes first, so the launcher starts without this flow's cached data.
		InsureFlowHelper.resetPolicyCache(owner, owner.insureInfo);
		InsureFlowHelper.openLauncherNewTask(owner);
	}
}
