package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.policy.change.PolicyWannengQueryActivity;

/**
 * Opens the universal-life query screen for the current policy.
 */
class WannengQueryClickListener implements View.OnClickListener {
	
	final PolicyDetailMessageActivity activity;
	
	WannengQueryClickListener(PolicyDetailMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        Intent i = new Intent(activity, PolicyWannengQueryActivity.class);
        // The extras are taken from getPolicyNo and getBranchNo under the keys "policy_no" and
        // "branch_no"; the receiving screen reads these keys.
        i.putExtra("policy_no", activity.policy.getPolicyNo());
        i.putExtra("branch_no", activity.policy.getBranchNo());
        activity.startActivity(i);
    }
}
