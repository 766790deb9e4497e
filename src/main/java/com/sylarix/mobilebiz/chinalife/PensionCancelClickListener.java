/*
 * Finishes the add-card screen when cancel is clicked.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PensionCancelClickListener implements View.OnClickListener {

	final PensionAddBankCard owner;
	
	PensionCancelClickListener(PensionAddBankCard card){
		owner = card;
	}
	
	@Override
	public void onClick(View view) {
		owner.finish();
	}
}
