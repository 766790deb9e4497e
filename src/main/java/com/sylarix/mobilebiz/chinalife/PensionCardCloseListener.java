/*
 * Finishes the PensionAddBankCard screen when its close control is clicked.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PensionCardCloseListener implements View.OnClickListener  {
	
	final PensionAddBankCard owner;

	PensionCardCloseListener(PensionAddBankCard activity){
		this.owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		owner.finish();
	}
}
