/*
 * Click listener whose onClick does nothing; it only keeps the ChargeCallback given to its
 * constructor.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class PolicyNoopClickListener implements View.OnClickListener {

	final ChargeCallback chargeCallback;

	PolicyNoopClickListener(ChargeCallback holder) {
		chargeCallback = holder;
	}

	@Override
	public void onClick(View v) {
		// No operation
	}

}
