/*
 * Packs the same step-one values as CodeActivityLaunchListener into an Intent for
 * PolicyLinkmanChangeActivity, starts it and then dismisses the activity's dialog.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.policy.PolicyLinkmanChangeActivity;

class LinkmanChangeLaunchListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	LinkmanChangeLaunchListener(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Uses the same keys as the code activity launch. PolicyLinkmanChangeActivity must read
		// these names.
		Intent intent = new Intent(this.activity, PolicyLinkmanChangeActivity.class);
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
		// The email code travels under t_emailVerify.
		intent.putExtra("t_emailVerify", this.activity.emailCode);
		intent.putExtra("polNo", this.activity.policyNo);
		intent.putExtra("branchNo", this.activity.branchNo);
		// index is the policy's position in the primary policy list. The step-one listeners use it
		// to look up the customer type.
		intent.putExtra("index", this.activity.policyIndex);
		intent.putExtra("step", this.activity.stepFlag);
		intent.putExtra("up_mobile", this.activity.upMobile);
		this.activity.startActivity(intent);
		// dialog must be non-null. The step-one activity itself is left open in the back stack.
		this.activity.dialog.dismiss();
	}
}
