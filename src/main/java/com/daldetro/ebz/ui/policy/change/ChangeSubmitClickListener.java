/*
 * Decides, on click, whether the selected policy may apply for a loss report. If it may, it starts
 * BankAreaLoadTask, and OpenLoseCallback opens the loss screen once that load succeeds. Otherwise
 * the policy change activity shows a confirm message.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.model.ServiceCenter;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.async.BankAreaLoadTask;

import java.util.List;

class ChangeSubmitClickListener implements View.OnClickListener {
	final PolicyChangeActivity activity;

	ChangeSubmitClickListener(PolicyChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 符合条件的保单才能申请保单挂失
		if (PolicyContract.kType.equals(activity.state)) {

			// All three must hold: policy type "L", customer type "1" or "3", and a user level of
			// at least 3; a null userInfo fails the check.
			if (activity.polType.equals("L")
					&& ("1".equals(activity.custType) || "3"
							.equals(activity.custType))
					&& (activity.userInfo != null && activity.userInfo
							.getLevel() >= 3)) {
				if (activity.polType.equals("L")) {
					// ServiceCenter.setCenters gets null before the load. The task then receives
					// policyNo and branchNo in that order.
					ServiceCenter.setCenters((List) null);
					new BankAreaLoadTask(activity, new OpenLoseCallback(this))
							.execute(new String[] { activity.policyNo, activity.branchNo });
				} else {
					activity.showConfirm("您暂时不能自助办理保单挂失业务，如需办理，请前往我公司柜面申请相应的权限。");
				}
			} else {
				activity.showConfirm("您选定的保单无法申请保单挂失，如有疑问，请咨询555-0100。");
			}

		} else {
			// A policy whose state is not kType gets the same message as one that fails the
			// eligibility checks.
			activity.showConfirm("您选定的保单无法申请保单挂失，如有疑问，请咨询555-0100。");
		}

	}
}
