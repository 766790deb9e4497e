/*
 * Click listener whose onClick does nothing; it only keeps the PolicyActivity given to its
 * constructor.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class PolicyNoopClickListener2 implements View.OnClickListener {

	final PolicyActivity activity;

	PolicyNoopClickListener2(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No operation
	}

}
