/*
 * Handles the result of a loan trial started from PolicyActivity. A null result shows a
 * network-failure toast and closes the activity. A success opens PolicyJieKuanActivity only when
 * ChargeChecks.checkBorrowable passes. Any other result shows its error message in a confirm
 * dialog.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.ChargeChecks;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.task2.LoanTrialCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.charge.PolicyJieKuanActivity;

class JieKuanCallback2 implements LoanTrialCallback {
	final PolicyActivity activity;

	JieKuanCallback2(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult apiResult) {
		if(apiResult == null) {
			ToastUtils.show(activity, R.string.task_network_fail, ResultType.WRONG);
			activity.finish();
		} else if(apiResult.isSuccess()) {
			if(ChargeChecks.checkBorrowable(activity)) {
				Intent intent = new Intent(activity, PolicyJieKuanActivity.class);
				intent.putExtra("index", activity.selectedIndex);
				// The next screen gets the selected index and the MTNTRIAL_JIEKUAN action as a
				// string under POLICYTYPE.
				intent.putExtra("POLICYTYPE", PolicyAction.MTNTRIAL_JIEKUAN.toString());
				activity.startActivity(intent);
				AnimationUtil.applyForwardTransition(activity);
			}
		} else {
			DialogUtils.showConfirmDialog(activity, apiResult.getErrorMessage(), new DismissClickListener2(this));
		}
	}
}
