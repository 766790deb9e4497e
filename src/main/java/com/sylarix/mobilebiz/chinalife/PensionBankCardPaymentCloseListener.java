/*
 * Closes the PensionBankCardPayment screen when its close control is clicked.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PensionBankCardPaymentCloseListener implements View.OnClickListener {

	final PensionBankCardPayment owner;
	
	PensionBankCardPaymentCloseListener(PensionBankCardPayment activity){
		owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		owner.finish();		
	}
}
