/*
 * Handles the loan trial answer for the screen held by a LoanClickListener. A null result shows a
 * network error and closes that screen. On success, if ChargeChecks.checkBorrowable allows it,
 * PolicyJieKuanActivity opens with the policy index and the MTNTRIAL_JIEKUAN type. Any other
 * failure goes to the activity's showResultError.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.app.Activity;
import android.content.Intent;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.ChargeChecks;
import com.daldetro.ebz.policy.task2.LoanTrialCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class JieKuanResultCallback implements LoanTrialCallback {
	final LoanClickListener host;

	JieKuanResultCallback(LoanClickListener listener) {
		this.host = listener;
	}

	@Override
	public void onResult(ApiResult apiResult) {
		if (apiResult == null) {
			ToastUtils.show(this.host.activity,
					R.string.pub_network_error, ResultType.WRONG);
			this.host.activity.finish();
		} else {
			if (apiResult.isSuccess()) {
				// When checkBorrowable returns false nothing more happens here, and the current
				// screen stays open.
				if (ChargeChecks.checkBorrowable((Activity) this.host.activity)) {
					Intent intent = new Intent(this.host.activity,
							PolicyJieKuanActivity.class);
					// Forwarding policyIndex lets the loan screen work on the same policy as this
					// one.
					intent.putExtra("index", this.host.activity.policyIndex);
					intent.putExtra("POLICYTYPE",
							PolicyAction.MTNTRIAL_JIEKUAN.toString());
					this.host.activity.startActivity(intent);
					AnimationUtil.applyForwardTransition(this.host.activity);
				}
			} else {
				this.host.activity.showResultError(apiResult);
			}
		}
	}
}
