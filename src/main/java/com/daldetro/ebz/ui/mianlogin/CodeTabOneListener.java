/*
 * Switches the code activity to the SMS code tab. It highlights that tab, shows its layout and
 * hides the password layout.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;
import com.daldetro.ebz.R;

class CodeTabOneListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoCodeActivity activity;

	CodeTabOneListener(MianPolicyMtnHldCustInfoCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.mobileCodeTab.setBackgroundResource(R.drawable.ebz_pub_btn_main_1);
		this.activity.passwordTab.setBackgroundResource(R.drawable.ebz_pub_btn_main_0);
		this.activity.mobileCodeLayout.setVisibility(View.VISIBLE);
		this.activity.passwordLayout.setVisibility(View.GONE);
		// Clears the stored password, so a value from the hidden tab isn't carried into the later
		// submit.
		this.activity.password = "";
	}
}
