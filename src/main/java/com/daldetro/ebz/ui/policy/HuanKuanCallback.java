/*
 * Handles the RepayTrialTask result for a selected policy. A null result shows a failure toast and
 * finishes the list activity. On success, when ChargeChecks.checkRepayAllowed passes for the
 * policy type, it opens PolicyChargeSortActivity with the index and the MTNTRIAL_HUANKUAN action.
 * Any other result shows a confirm dialog with the error message and a RetryDismissClickListener.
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

/**
 * 还款试算回调
 */
class HuanKuanCallback implements RepayTrialCallback {

    /**
     * The owning listener, through which the list activity is reached as owner.adapter.activity.
     */
    final PolicyDetailClickListener owner;
    private final String policyType;
    /**
     * Position of the policy in the activity's list, forwarded as the "index" extra.
     */
    private final int index;

    /**
     * policyType is the policy type from the caller, which is "L" on this path.
     */
    HuanKuanCallback(PolicyDetailClickListener owner, String policyType,
                     int index) {
        this.owner = owner;
        this.policyType = policyType;
        this.index = index;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result == null) {
            ToastUtils.show(owner.adapter.activity,
                    R.string.obtainPolicyListFailed, ResultType.WRONG);
            // Finishing here closes the activity that owns the list, not just a dialog.
            owner.adapter.activity.finish();
        } else if (result.isSuccess()) {

            // When the check fails, this callback does nothing more.
            if (ChargeChecks.checkRepayAllowed(owner.adapter.activity, policyType)) {
                Intent intent = new Intent(owner.adapter.activity,
                        PolicyChargeSortActivity.class);
                intent.putExtra("index", index);
                // The action goes as the enum's string form under the key POLICYTYPE, which the
                // sort screen receives alongside the index.
                intent.putExtra("POLICYTYPE",
                        PolicyAction.MTNTRIAL_HUANKUAN.toString());
                owner.adapter.activity.startActivity(intent);
                AnimationUtil.applyForwardTransition(owner.adapter.activity);
            }
        } else {
            DialogUtils.showConfirmDialog(owner.adapter.activity,
                    result.getErrorMessage(),
                    new RetryDismissClickListener(this));
        }
    }
}
