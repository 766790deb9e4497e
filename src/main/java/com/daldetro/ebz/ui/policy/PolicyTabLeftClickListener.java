package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * Selects the left tab: swaps both tab backgrounds and text colours, sets method to "L", and
 * reloads from page 1.
 */
class PolicyTabLeftClickListener implements View.OnClickListener {

	final PolicyActivity activity;

	PolicyTabLeftClickListener(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loanTabButton
				.setBackgroundResource(2130837810);
		activity.repayTabButton.setBackgroundResource(2130837812);
		activity.loanTabButton.setTextColor(activity.getResources().getColor(
				2131492884));
		activity.repayTabButton.setTextColor(activity.getResources().getColor(
				2131492881));
		// method must be set before loadData, which runs next.
		activity.method = "L";
		activity.loadPolicyList(1);
	}

}
