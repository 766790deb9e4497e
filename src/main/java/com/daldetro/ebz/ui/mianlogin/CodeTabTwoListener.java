/*
 * Switches the code activity to the password tab. It highlights that tab, shows the password
 * layout and hides the SMS code layout.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;
import com.daldetro.ebz.R;

class CodeTabTwoListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoCodeActivity activity;

	CodeTabTwoListener(MianPolicyMtnHldCustInfoCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.mobileCodeTab.setBackgroundResource(R.drawable.ebz_pub_btn_main_0);
		this.activity.passwordTab.setBackgroundResource(R.drawable.ebz_pub_btn_main_1);
		this.activity.mobileCodeLayout.setVisibility(View.GONE);
		this.activity.passwordLayout.setVisibility(View.VISIBLE);
		// Clears the stored SMS code, so only the password tab's input remains for the submit.
		this.activity.smsCode = "";
	}
}
