/*
 * Handles the confirm button of the annuity login prompt by storing the logged-in holder's name in
 * the shared AnnuityState and opening AnnuityPStep1_1.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AnnuityLoggedInClickListener2 implements View.OnClickListener {
	final AnnuityEntryClickListener2 owner;

	AnnuityLoggedInClickListener2(AnnuityEntryClickListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.launcher, AnnuityPStep1_1.class);
		CustomApplication app = (CustomApplication) owner.launcher
				.getApplication();
		// The entry listener builds this button only after finding a policy.
		AnnuityState.userName = app.getPolicyInfo().getName();
		owner.launcher.startActivity(intent);
	}
}
