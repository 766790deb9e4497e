/*
 * Handles the dividend trial result started by DividendClickListener. A null result shows a
 * network-error toast and closes the screen, and a failed result goes to the screen's error
 * display. A success opens PolicyChargeSortActivity with the policy index and the MTNBA action,
 * followed by the forward transition animation.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.ChargeChecks;
import com.daldetro.ebz.policy.task2.MtnResultListener;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 
 * 红利请求回调事件处理；
 *
 */
class DividendRequestCallback implements MtnResultListener {
	
	/**
	 * Holds the click listener; the hosting screen is reached as activity.activity.
	 */
	final DividendClickListener activity;
	
	DividendRequestCallback(DividendClickListener activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {

		if(null == result) {
			
			ToastUtils.show(activity.activity, R.string.error_network, ResultType.WRONG);
			activity.activity.finish();
			return;
		}

		// Navigation happens only when the trial succeeds and ChargeChecks.checkAmountWithinLimit also
		// passes; otherwise nothing further is shown here.
		if(result.isSuccess()) {		
			// 红利试算成功
			if(ChargeChecks.checkAmountWithinLimit(activity.activity)) {
				Intent intent = new Intent(activity.activity, PolicyChargeSortActivity.class);
				intent.putExtra("index", activity.activity.policyIndex);
				intent.putExtra("POLICYTYPE", PolicyAction.MTNBA.toString());
				activity.activity.startActivity(intent);
				// Runs only on the navigation path, right after startActivity.
				AnimationUtil.applyForwardTransition(activity.activity);
			}
		}else {
			
			activity.activity.showResultError(result);
		}
	}
}
