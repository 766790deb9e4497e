/*
 * Restarts the launcher in a new task from PaymentTransition and leaves any cached policy data in
 * place.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class TransitionRefreshListener implements View.OnClickListener {
	
	final PaymentTransition owner;
	
	TransitionRefreshListener(PaymentTransition activity){
		this.owner = activity;
	}

	@Override
	public void onClick(View view) {
		InsureFlowHelper.openLauncherNewTask(owner);
	}
}
