/*
 * Handles a tap on the right tab. It swaps both tab backgrounds and text colours so the right tab
 * looks selected, sets method to "R" and reloads the policy list with argument 1.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;
import com.daldetro.ebz.R;

class PolicyTabRightClickListener implements View.OnClickListener {

	final PolicyActivity activity;

	PolicyTabRightClickListener(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.repayTabButton
				.setBackgroundResource(R.drawable.ebz_change_right_11);
		activity.loanTabButton.setBackgroundResource(R.drawable.ebz_change_left_00);
		activity.loanTabButton.setTextColor(activity.getResources().getColor(
				R.color.black));
		activity.repayTabButton.setTextColor(activity.getResources().getColor(
				R.color.white));
		activity.method = "R";
		activity.loadPolicyList(1);
	}

}
