package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class ClaimStep1Listener implements OnOptionSelectedListener {

	final ClaimQueryStep1 activity;

	ClaimStep1Listener(ClaimQueryStep1 claimquerystep1) {
		activity = claimquerystep1;
	}

	@Override
	public void onOptionSelected(String s, String s1, String s2, String s3) {
		// Rebuilds the views whenever the query type changes.
		activity.initViews();
	}

	@Override
	public boolean interceptClick() {
		// Returns true on every click.
		return true;
	}
}
