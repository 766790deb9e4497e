package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

class CodeTabTwoListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoCodeActivity activity;

	CodeTabTwoListener(MianPolicyMtnHldCustInfoCodeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Switches to the password tab: the mirror of the other tab, and it clears the SMS code.
	 */
	@Override
	public void onClick(View v) {
		this.activity.mobileCodeTab.setBackgroundResource(0x7f0202e5);
		this.activity.passwordTab.setBackgroundResource(0x7f0202e6);
		this.activity.mobileCodeLayout.setVisibility(View.GONE);
		this.activity.passwordLayout.setVisibility(View.VISIBLE);
		this.activity.smsCode = "";
	}
}
