/*
 * Click listener for MianPolicyDetailMessageActivity whose onClick is empty, so clicks have no
 * effect.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

class PolicyDetailNoopListener2 implements View.OnClickListener {
	final MianPolicyDetailMessageActivity activity;

	PolicyDetailNoopListener2(MianPolicyDetailMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
