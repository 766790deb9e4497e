/*
 * On click, hands ActivityNavigator the code activity and four activity classes: the code
 * activity, the step-one activity, PolicyChangeActivity and PolicyLinkmanChangeActivity.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.ui.policy.PolicyLinkmanChangeActivity;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;

class NextFlowNavigationListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoCodeActivity activity;

	NextFlowNavigationListener(MianPolicyMtnHldCustInfoCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The class array is built fresh on each click. Any change to the set of screens is made
		// only here.
		ActivityNavigator.navigate(this.activity, new Class[] { MianPolicyMtnHldCustInfoCodeActivity.class,
				MianPolicyMtnHldCustInfoStepOneActivity.class, PolicyChangeActivity.class,
				PolicyLinkmanChangeActivity.class });
	}
}
