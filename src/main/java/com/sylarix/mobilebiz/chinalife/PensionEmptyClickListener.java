/*
 * Clicks routed to this listener have no effect; the activity reference it keeps is never read.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PensionEmptyClickListener implements View.OnClickListener {

	final PensionAddBankCard owner;
	
	PensionEmptyClickListener(PensionAddBankCard activity){
		owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		
	}
}
