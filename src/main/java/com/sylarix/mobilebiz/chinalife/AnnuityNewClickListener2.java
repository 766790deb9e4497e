/*
 * Handles the cancel button of the annuity login prompt by starting the annuity flow at
 * AnnuityEStep1, the same screen used when nobody is logged in.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AnnuityNewClickListener2 implements View.OnClickListener {
	final AnnuityEntryClickListener2 owner;

	AnnuityNewClickListener2(AnnuityEntryClickListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.launcher, AnnuityEStep1.class);
		owner.launcher.startActivity(intent);
	}
}
