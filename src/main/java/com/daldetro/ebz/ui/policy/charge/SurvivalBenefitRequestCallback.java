/*
 * Handles the survival-benefit trial result started by SurvivalBenefitClickListener. A null result
 * shows a network-error toast and closes the screen, and a failure goes to the screen's error
 * display. When ChargeChecks.checkClaimable passes, a success opens PolicyChargeSortActivity with
 * the policy index and the MtNEA action, then applies the forward transition.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.ChargeChecks;
import com.daldetro.ebz.policy.task2.TrialCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 
 * 处理生存金领取请求回调；
 *
 */
class SurvivalBenefitRequestCallback implements TrialCallback {
	
	/**
	 * Holds the click listener; the screen is reached as activity.activity.
	 */
	final SurvivalBenefitClickListener activity;
	
	SurvivalBenefitRequestCallback(SurvivalBenefitClickListener activity) {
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
				
			// When this check fails, nothing further happens in this method.
			if(ChargeChecks.checkClaimable(activity.activity)) {
				Intent intent = new Intent(activity.activity, PolicyChargeSortActivity.class);
				intent.putExtra("index", activity.activity.policyIndex);
				intent.putExtra("POLICYTYPE", PolicyAction.MtNEA.toString());
				activity.activity.startActivity(intent);
				AnimationUtil.applyForwardTransition(activity.activity);
			}				
			
		} else {

			activity.activity.showResultError(result);
		}
	}
}
