/*
 * Asks the insure service for a verification code. The request has no parameters and is tagged 0.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class VerificationCodeRequestListener implements View.OnClickListener {
	
	final PaymentCheck owner;
	
	VerificationCodeRequestListener(PaymentCheck activity){
		owner = activity;
	}

	@Override
	public void onClick(View view) {
		// The countdown that hides the get-code button is driven elsewhere. This click only sends
		// the request.
		owner.runTableRequest(0, "insure", "getInsureVerificationCode", new String[][]{});
	}
}
