/*
 * Opens the ClerkSpace screen from ChinaLifeActivity; calling setClass on an empty Intent gives
 * the same explicit target as the two-argument constructor.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class ClerkSpaceClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	ClerkSpaceClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ClerkSpace.class);
		activity.startActivity(intent);
	}
}
