/*
 * Cancel action of the annuity entry dialog; it starts the same AnnuityEStep1 screen that users
 * without a policy record reach directly.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AnnuityNewClickListener implements View.OnClickListener {

	final AnnuityEntryClickListener parent;

	AnnuityNewClickListener(AnnuityEntryClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final View v) {
		Intent go2Step1 = new Intent(parent.activity, AnnuityEStep1.class);
		parent.activity.startActivity(go2Step1);
	}
}
