/*
 * Closes the add-card screen when clicked.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PensionBackClickListener implements View.OnClickListener {

	final PensionAddBankCard owner;
	
	PensionBackClickListener(PensionAddBankCard activity){
		owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		owner.finish();
	}
}
