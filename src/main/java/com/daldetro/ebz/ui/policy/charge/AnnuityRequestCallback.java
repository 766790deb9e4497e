/*
 * Handles the annuity trial result started by AnnuityClickListener. A null result shows a
 * network-error toast and closes the screen, and a failed one goes to the screen's error display.
 * A success opens PolicyChargeSortActivity with the policy index and the MTNAA action when
 * ChargeChecks.checkAmountOverLimit passes.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.ChargeChecks;
import com.daldetro.ebz.policy.task2.TrialNianjinCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 
 * 处理请求年金回调；
 *
 */
class AnnuityRequestCallback implements TrialNianjinCallback {
	
	/**
	 * Holds the click listener, not the screen; the screen is reached through its activity field.
	 */
	final AnnuityClickListener activity;
	
	AnnuityRequestCallback(AnnuityClickListener activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {
		
		if(result == null) {
			ToastUtils.show(activity.activity, R.string.error_network, ResultType.WRONG);
			activity.activity.finish();
			return;
		}
		
		// 初始化成功
		if(result.isSuccess()) {	
			
			if(ChargeChecks.checkAmountOverLimit(activity.activity)) {
				Intent intent = new Intent(activity.activity, PolicyChargeSortActivity.class);
				intent.putExtra("index", activity.activity.policyIndex);
				intent.putExtra("POLICYTYPE", PolicyAction.MTNAA.toString());
				activity.activity.startActivity(intent);
			}
		}else {						
			// 初始化失败;
			activity.activity.showResultError(result);
		}
	}
}
