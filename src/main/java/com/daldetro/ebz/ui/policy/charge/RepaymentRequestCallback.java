/*
 * Handles the repayment trial result started by RepaymentClickListener. A null result shows a
 * network-error toast and closes the screen, and a failure goes to the screen's error display. A
 * success opens PolicyChargeSortActivity with the policy index and the MTNTRIAL_HUANKUAN action
 * when ChargeChecks.checkRepayAllowed passes for the screen's policy type.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.ChargeChecks;
import com.daldetro.ebz.policy.task2.RepayTrialCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 
 * 处理保单还款请求回调
 *
 */
class RepaymentRequestCallback implements RepayTrialCallback {

	/**
	 * Holds the click listener; the screen is reached as activity.activity.
	 */
	final RepaymentClickListener activity;
	
	RepaymentRequestCallback(RepaymentClickListener activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(ApiResult result){
		
		// A null result is treated as a network failure and ends the screen rather than leaving it
		// open.
		if(result == null) {
			ToastUtils.show(activity.activity, R.string.error_network, ResultType.WRONG);
			activity.activity.finish();
			return;
		}
		
		// 初始化成功
		if(result.isSuccess()) {
					
			// 验证保单还款的条件
			if(ChargeChecks.checkRepayAllowed(activity.activity, activity.activity.polType)) {
				Intent intent = new Intent(activity.activity, PolicyChargeSortActivity.class);
				intent.putExtra("index", activity.activity.policyIndex);
				intent.putExtra("POLICYTYPE", PolicyAction.MTNTRIAL_HUANKUAN.toString());
				activity.activity.startActivity(intent);
				AnimationUtil.applyForwardTransition(activity.activity);
			}
		}else {	
			
			activity.activity.showResultError(result);				
		}
	}
}
