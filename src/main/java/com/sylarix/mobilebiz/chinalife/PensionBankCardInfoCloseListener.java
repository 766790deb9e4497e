/*
 * Closes the PensionBankCardInfo screen when its control is clicked.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PensionBankCardInfoCloseListener implements View.OnClickListener {

	final PensionBankCardInfo owner;
	
	PensionBankCardInfoCloseListener(PensionBankCardInfo activity){
		owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		owner.finish();		
	}
}
