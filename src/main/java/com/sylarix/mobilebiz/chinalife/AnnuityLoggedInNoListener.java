/*
 * Click handler for the negative button of the logged-in prompt shown by
 * PolicyServiceItemClickListener; it opens AnnuityEStep1 from that listener's policy-service
 * activity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AnnuityLoggedInNoListener implements View.OnClickListener {
	final PolicyServiceItemClickListener listener;

	AnnuityLoggedInNoListener(PolicyServiceItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		Intent registerIntent = new Intent(listener.owner, AnnuityEStep1.class);
		listener.owner.startActivity(registerIntent);
	}
}
