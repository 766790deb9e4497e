/*
 * Sends PaymentTransition to the launcher in a new task and keeps the cache untouched.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class TransitionRetryListener implements View.OnClickListener {

	final PaymentTransition owner;
	
	TransitionRetryListener(PaymentTransition activity){
		this.owner = activity;
	}

	@Override
	public void onClick(View view) {
		InsureFlowHelper.openLauncherNewTask(owner);
	}
}
