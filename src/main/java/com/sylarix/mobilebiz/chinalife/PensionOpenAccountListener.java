/*
 * Opens step 2 of account opening without passing any extras.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class PensionOpenAccountListener implements View.OnClickListener {

	final PensionAddBankCard owner;
	
	PensionOpenAccountListener(PensionAddBankCard card){
		owner = card;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(owner, PensionOpenAccountStep2.class);
		// The add-card screen stays in the back stack.
		owner.startActivity(intent);
	}
}
