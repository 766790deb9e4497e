/*
 * Back button handler for PolicyDetail: a click finishes that activity.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class PolicyDetailBackClickListener implements View.OnClickListener {

	final PolicyDetail activity;
	
	PolicyDetailBackClickListener(PolicyDetail activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	    activity.finish();
	}
}
