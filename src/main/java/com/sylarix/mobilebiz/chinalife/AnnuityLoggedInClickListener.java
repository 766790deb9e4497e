/*
 * Confirm action of the annuity entry dialog: stores the logged-in customer's name in the static
 * AnnuityState, then opens AnnuityPStep1_1.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AnnuityLoggedInClickListener implements View.OnClickListener {

	final AnnuityEntryClickListener parent;

	AnnuityLoggedInClickListener(AnnuityEntryClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final View v) {
		Intent goMyAnnuity = new Intent(parent.activity, AnnuityPStep1_1.class);
		// The name is written before the screen starts. getPolicyInfo is non-null here because the
		// dialog is only shown on that branch.
		AnnuityState.customerName = ((CustomApplication) parent.activity.getApplication()).getPolicyInfo().getName();
		parent.activity.startActivity(goMyAnnuity);	
	}
}
