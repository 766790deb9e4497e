/*
 * Handles the result of a repayment trial for one policy number, run from PolicyActivity. A null
 * result means the request failed, so a toast is shown and the activity closes. A success opens
 * PolicyChargeSortActivity, but only if ChargeChecks.checkRepayAllowed passes for this policy. Any
 * other result shows its error message in a confirm dialog.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.ChargeChecks;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.task2.RepayTrialCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.charge.PolicyChargeSortActivity;

class ChargeCallback implements RepayTrialCallback {
	final PolicyActivity activity;
	private final String policyNo;

	ChargeCallback(PolicyActivity activity, String policyNo) {
		this.activity = activity;
		this.policyNo = policyNo;
	}

	@Override
	public void onResult(ApiResult result) {
		if(result == null) {
			ToastUtils.show(activity, R.string.task_network_fail, ResultType.WRONG);
			activity.finish();
		} else if(result.isSuccess()) {
			if(ChargeChecks.checkRepayAllowed(activity, policyNo)) {
				Intent intent = new Intent(activity, PolicyChargeSortActivity.class);
				// The activity's selectedIndex is passed on so the next screen works on the same
				// selected entry, with the trial action sent as the POLICYTYPE string.
				intent.putExtra("index", activity.selectedIndex);
				intent.putExtra("POLICYTYPE", PolicyAction.MTNTRIAL_HUANKUAN.toString());
				activity.startActivity(intent);
				AnimationUtil.applyForwardTransition(activity);
			}
		} else {
			DialogUtils.showConfirmDialog(activity, result.getErrorMessage(), new PolicyNoopClickListener(this));
		}
	}
}
