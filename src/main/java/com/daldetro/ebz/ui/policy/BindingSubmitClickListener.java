/*
 * Starts the binding flow for the selected policy. With a row chosen, it runs
 * AddBindingStepOneTask for the record in SessionData and passes the result to
 * BindingQueryCallback; otherwise it shows a prompt to choose a policy.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.policy.entity.record.PolicyRecord;
import com.daldetro.ebz.policy.task.AddBindingStepOneTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class BindingSubmitClickListener implements View.OnClickListener {
	
	final PolicyBindingActivity activity;
	
	BindingSubmitClickListener(PolicyBindingActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		// An index of 0 or more means a row was clicked, and that same click stored the record
		// read below.
		if (activity.index > -1) {
			String loginId = AppContext.getUser().getIdentityAuth();
			String mobile = "";
			AddBindingStepOneTask task = new AddBindingStepOneTask(
					activity, new BindingQueryCallback(this));
			PolicyRecord record = SessionData.getPolicyStatus();
			// The task reads the arguments in this order: policy number, an empty mobile, login
			// id, branch number, policy code.
			String[] args = {record.getPolNo(), mobile, loginId, record.getBranchNo(), record.getPolCode()};
			task.execute(args);
		} else {
			ToastUtils.show(activity, "请选择保单", ResultType.WRONG);
		}
	}

}
