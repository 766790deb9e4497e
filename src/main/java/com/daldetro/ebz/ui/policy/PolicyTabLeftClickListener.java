/*
 * Handles a tap on the left tab. It swaps both tab backgrounds and text colours so the left tab
 * looks selected, sets method to "L" and reloads the policy list with argument 1.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;
import com.daldetro.ebz.R;

class PolicyTabLeftClickListener implements View.OnClickListener {

	final PolicyActivity activity;

	PolicyTabLeftClickListener(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loanTabButton
				.setBackgroundResource(R.drawable.ebz_change_left_11);
		activity.repayTabButton.setBackgroundResource(R.drawable.ebz_change_right_00);
		activity.loanTabButton.setTextColor(activity.getResources().getColor(
				R.color.white));
		activity.repayTabButton.setTextColor(activity.getResources().getColor(
				R.color.black));
		activity.method = "L";
		activity.loadPolicyList(1);
	}

}
