/*
 * Handles the one-tap "add all" binding click. When activity.policyIndex has entries, it starts
 * AddAllRelatedPoliciesTask with that index and a main policy number. When the index is empty, it
 * shows an error toast asking the user to choose policies.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.policy.detail.binding.AddAllRelatedPoliciesTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 绑定一键添加的事件
 *
 */
class AllBindingClickListener implements View.OnClickListener{
	private final PolicyAllBindingActivity activity;
	AllBindingClickListener(PolicyAllBindingActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.policyIndex.size() > 0){
			// The first entry of selectedPolicies is used as the main policy number passed to the
			// task.
			String mainPolicyNo = activity.selectedPolicies.get(0).getPolicyNo();
			new AddAllRelatedPoliciesTask(activity,activity.policyIndex,mainPolicyNo).execute("");
		} else {
			String msg = "请您选择想要绑定的保单";
			ToastUtils.show(activity,msg,ResultType.WRONG);
		}
	}
}
