/*
 * Handles the reply to a repay trial request for one policy from MianHuankuanStepOneActivity. A
 * null reply shows a connection-failure toast and closes the activity. A successful reply opens
 * PolicyChargeSortActivity, but only when ChargeChecks allows repayment for the policy type. Any
 * other reply is passed to the activity's showQueryResult.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.ChargeChecks;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task2.RepayTrialCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.charge.PolicyChargeSortActivity;

class ChargeCallback implements RepayTrialCallback{

    private final PolicyContract policy;
    final MianHuankuanStepOneActivity activity;
    ChargeCallback(MianHuankuanStepOneActivity activity ,PolicyContract policy ){
        this.activity = activity;
        this.policy = policy;
    }

    @Override
    public void onResult(ApiResult result ) {
        if(result==null){
            ToastUtils.show(activity, R.string.error_connection_failed, ResultType.WRONG);
            activity.finish();
        }else if(result.isSuccess()){ 
			// When checkRepayAllowed returns false, this callback does nothing more and the
			// activity stays open.
			if(ChargeChecks.checkRepayAllowed(activity, policy.getPolType())){
					Intent intent = new Intent(activity, PolicyChargeSortActivity.class);
					// The extras tell PolicyChargeSortActivity how it was reached: a fixed log
					// label, index 0, and the PolicyAction name as a string under POLICYTYPE.
					intent.putExtra("mianlogin_log","免登录还款");
					intent.putExtra("index", 0);
					intent.putExtra("POLICYTYPE", PolicyAction.MTNTRIAL_HUANKUAN.toString());
					activity.startActivity(intent);
					AnimationUtil.applyForwardTransition(activity);
			}
        } else {
            activity.showQueryResult(result);
        }
    }
}
