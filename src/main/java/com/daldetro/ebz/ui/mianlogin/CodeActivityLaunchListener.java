/*
 * Packs the step-one form values and policy identifiers into an Intent, starts
 * MianPolicyMtnHldCustInfoCodeActivity and then dismisses the activity's dialog. The step-one
 * activity isn't finished, so it stays in the back stack.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

class CodeActivityLaunchListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	CodeActivityLaunchListener(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The receiving activity must read these exact keys. Renaming one here without renaming it
		// there would drop that value.
		Intent intent = new Intent(this.activity, MianPolicyMtnHldCustInfoCodeActivity.class);
		intent.putExtra("t_mobile", this.activity.mobile);
		intent.putExtra("t_email", this.activity.email);
		intent.putExtra("t_postalcode", this.activity.postCode);
		intent.putExtra("t_address", this.activity.address);
		intent.putExtra("t_addr_province", this.activity.province);
		intent.putExtra("t_addr_city", this.activity.city);
		intent.putExtra("t_addr_district", this.activity.district);
		intent.putExtra("t_addr_town", this.activity.town);
		intent.putExtra("t_addr_village", this.activity.village);
		intent.putExtra("t_addr_home", this.activity.home);
		intent.putExtra("t_telephone", this.activity.telephone);
		intent.putExtra("t_mobileCode", this.activity.mobileCode);
		// The email code is sent under t_emailVerify, not a key built from its field name.
		intent.putExtra("t_emailVerify", this.activity.emailCode);
		// The policy number, branch, policy index and step flag use keys without the t_ prefix.
		intent.putExtra("polNo", this.activity.policyNo);
		intent.putExtra("branchNo", this.activity.branchNo);
		intent.putExtra("index", this.activity.policyIndex);
		intent.putExtra("step", this.activity.stepFlag);
		intent.putExtra("up_mobile", this.activity.upMobile);
		System.out.println("**upmobile"+this.activity.upMobile);
		this.activity.startActivity(intent);
		// dialog must be non-null here. It is closed only after the new activity has been
		// requested.
		this.activity.dialog.dismiss();
	}
}
