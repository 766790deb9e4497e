package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * Selects the right tab: the mirror of the left tab, with method set to "R", then reloads from
 * page 1.
 */
class PolicyTabRightClickListener implements View.OnClickListener {

	final PolicyActivity activity;

	PolicyTabRightClickListener(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.repayTabButton
				.setBackgroundResource(2130837814);
		activity.loanTabButton.setBackgroundResource(2130837808);
		activity.loanTabButton.setTextColor(activity.getResources().getColor(
				2131492881));
		activity.repayTabButton.setTextColor(activity.getResources().getColor(
				2131492884));
		activity.method = "R";
		activity.loadPolicyList(1);
	}

}
