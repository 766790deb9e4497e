/*
 * Opens TestCodeChangeActivity from the contract recovery screen. It passes policy number, policy
 * name, list index and POLICYCONTRACTRECOVER as text under "POLICYTYPE".
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;

class RecoverTestCodeClickListener implements View.OnClickListener {
    final PolicyContractRecoverActivity activity;

    RecoverTestCodeClickListener(PolicyContractRecoverActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, TestCodeChangeActivity.class);
		intent.putExtra("polNo",activity.policyNo);
		intent.putExtra("polName",activity.policyName);
		intent.putExtra("index", activity.index);
		intent.putExtra("POLICYTYPE", PolicyAction.POLICYCONTRACTRECOVER.toString());
		activity.startActivity(intent);
	}
}
