/*
 * Finishes the PensionChechan screen when its close control is clicked.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PensionCheckCloseListener implements View.OnClickListener {

	final PensionChechan owner;
	
	PensionCheckCloseListener(PensionChechan activity){
		owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		owner.finish();
	}
}
