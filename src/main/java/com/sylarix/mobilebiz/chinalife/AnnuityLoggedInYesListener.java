/*
 * Click handler for the positive button of the same logged-in prompt; it opens AnnuityPStep1_1 for
 * the user who is already logged in.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AnnuityLoggedInYesListener implements View.OnClickListener {
	final PolicyServiceItemClickListener listener;

	AnnuityLoggedInYesListener(PolicyServiceItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		Intent registerIntent = new Intent(listener.owner, AnnuityPStep1_1.class);
		// Puts the logged-in customer id into the static AnnuityState.policyNo before starting the
		// activity; the caller shows this prompt only after checking that getPolicyInfo() is
		// non-null.
		AnnuityState.policyNo = ((CustomApplication) listener.owner.getApplication()).getPolicyInfo().getCustomerId();
		listener.owner.startActivity(registerIntent);
	}
}
