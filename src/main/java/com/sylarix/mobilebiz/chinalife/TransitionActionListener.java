/*
 * Sends PaymentTransition back to the launcher through InsureFlowHelper's clear-top route.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class TransitionActionListener implements View.OnClickListener {

	final PaymentTransition owner;
	
	TransitionActionListener(PaymentTransition activity){
		this.owner = activity;
	}

	@Override
	public void onClick(View view) {
		InsureFlowHelper.openLauncherClearTop(owner);
	}
}
