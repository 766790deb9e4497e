/*
 * Handles the MafpTypeTask result started by RepayApplyClickListener for advance-payment
 * repayment. A null result shows a network error toast and closes the about screen. A success
 * opens PolicyChargeSortActivity with the policy index and the POLICYMTN92 type, but only if
 * ChargeChecks.checkAdvancePaymentDue passes for the activity. Any other result goes to the
 * activity's showResultError.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.ChargeChecks;
import com.daldetro.ebz.policy.task2.MafpTypeCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class RepayApplyCallback implements MafpTypeCallback {
    final RepayApplyClickListener parent;
    RepayApplyCallback(RepayApplyClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onResult(ApiResult result) {
        if (result == null) {
            ToastUtils.show(parent.activity, R.string.net_error_common, ResultType.WRONG);
            parent.activity.finish();
        } else if (result.isSuccess()) {
            // When this check fails, the callback does nothing further.
            if (ChargeChecks.checkAdvancePaymentDue(parent.activity)) {
                Intent intent = new Intent(parent.activity, PolicyChargeSortActivity.class);
                intent.putExtra("index", parent.activity.policyIndex);
                intent.putExtra("POLICYTYPE", PolicyAction.POLICYMTN92.toString());
                parent.activity.startActivity(intent);
                AnimationUtil.applyForwardTransition(parent.activity);
            }
        } else {
            parent.activity.showResultError(result);
        }
    }
}
