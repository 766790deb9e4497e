/*
 * Checks on click whether the selected policy may apply for contract recovery. An eligible policy
 * opens PolicyContractRecoverActivity with the policy's list index. Any failed check shows a
 * confirm dialog instead.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.policy.entity.PolicyContract;

class ContractRecoverClickListener implements View.OnClickListener {
	final PolicyChangeActivity activity;

	ContractRecoverClickListener(PolicyChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 符合条件的保单才能申请保单复效
		if ("1".equals(activity.custType)
				|| ("3".equals(activity.custType)
						&& activity.userInfo != null && activity.userInfo
						.getLevel() >= 3)) {
			// This point is reached when custType is "1", or when it is "3" and the user level is
			// 3 or more. Example: custType "3" with level 2, or with no userInfo, falls through to
			// the empty confirm.
			if ("L".equals(activity.polType)) {
				// The recovery screen also requires policy type "L" and a policy whose state is
				// tType.
				if (PolicyContract.tType.equals(activity.state)) {
					// 若符合条件，跳转到保单复效页面
					Intent intent = new Intent(activity,
							PolicyContractRecoverActivity.class);
					intent.putExtra("index", activity.index);
					activity.startActivity(intent);
				} else {
					activity.showConfirm("");
				}

			} else {
				activity.showConfirm("");
			}
		} else {
			// Each rejection path shows a confirm with an empty message.
			activity.showConfirm("");
		}

	}
}
