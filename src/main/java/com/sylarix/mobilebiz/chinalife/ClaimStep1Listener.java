/*
 * Option listener for step one of the claim query: any option change rebuilds the activity's input
 * views, and interceptClick returns true for every click.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class ClaimStep1Listener implements OnOptionSelectedListener {

	final ClaimQueryStep1 activity;

	ClaimStep1Listener(ClaimQueryStep1 claimQueryStep1) {
		activity = claimQueryStep1;
	}

	@Override
	public void onOptionSelected(String selectedKey, String selectedValue, String newSelectedKey, String newSelectedValue) {
		activity.initViews();
	}

	@Override
	public boolean interceptClick() {
		return true;
	}
}
