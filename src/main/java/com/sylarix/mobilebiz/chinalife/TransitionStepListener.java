/*
 * Passes the click to the owner's returnToHome, so that method alone decides how the screen
 * leaves.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

/**
 * 返回主页面
 * */
class TransitionStepListener implements View.OnClickListener {
	
	final PaymentTransition owner;
	
	TransitionStepListener(PaymentTransition activity){
		this.owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		owner.returnToHome();
	}
}
