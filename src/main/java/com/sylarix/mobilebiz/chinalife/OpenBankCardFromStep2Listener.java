/*
 * Moves from account-opening step 2 to PensionAddBankCard, passing TAG "Y". It then finishes step
 * 2, so Back does not return to it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class OpenBankCardFromStep2Listener implements View.OnClickListener {
	final PensionOpenAccountStep2 activity;

	OpenBankCardFromStep2Listener(PensionOpenAccountStep2 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, PensionAddBankCard.class);
    	intent.putExtra("TAG", "Y");
    	activity.startActivity(intent);
    	activity.finish();
	}
}
