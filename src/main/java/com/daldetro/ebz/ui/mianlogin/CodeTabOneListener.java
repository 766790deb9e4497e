package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

class CodeTabOneListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoCodeActivity activity;

	CodeTabOneListener(MianPolicyMtnHldCustInfoCodeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Switches to the mobile code tab: swaps the two tab backgrounds, shows its layout and clears
	 * the password.
	 */
	@Override
	public void onClick(View v) {
		this.activity.mobileCodeTab.setBackgroundResource(0x7f0202e6);
		this.activity.passwordTab.setBackgroundResource(0x7f0202e5);
		this.activity.mobileCodeLayout.setVisibility(View.VISIBLE);
		this.activity.passwordLayout.setVisibility(View.GONE);
		this.activity.password = "";
	}
}
