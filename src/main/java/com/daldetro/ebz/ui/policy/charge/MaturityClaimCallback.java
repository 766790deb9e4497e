/*
 * Handles the policy detail result fetched by MaturityClaimClickListener and, when it succeeds,
 * opens the maturity claim screen for the same policy. Everything it touches comes from the parent
 * listener's PolicyChargeAboutActivity: the toast context, finish, the amount check, the policy
 * index passed on and the error display.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.ChargeChecks;
import com.daldetro.ebz.policy.task2.PolicyDetailListener;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class MaturityClaimCallback implements PolicyDetailListener {
    final MaturityClaimClickListener parent;
    MaturityClaimCallback(MaturityClaimClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onPolicyDetailLoaded(ApiResult result) {
        // A null result means a network failure and closes the screen. On success the claim screen
        // opens only if checkMaturityAmount passes, with type MtNMANQIEA.
        if (result == null) {
            ToastUtils.show(parent.activity, R.string.net_error_common, ResultType.WRONG);
            parent.activity.finish();
        } else if (result.isSuccess()) {
            // When the amount check fails, this callback does nothing more.
            if (ChargeChecks.checkMaturityAmount(parent.activity)) {
                Intent intent = new Intent(parent.activity,	PolicyMtnManQieaActivity.class);
                intent.putExtra("index", parent.activity.policyIndex);
                intent.putExtra("POLICYTYPE", PolicyAction.MtNMANQIEA.toString());
                parent.activity.startActivity(intent);
                AnimationUtil.applyForwardTransition(parent.activity);
            }
        } else {
            // A non-null result that did not succeed goes to the activity's own error display
            // instead of a toast, and the screen stays open.
            parent.activity.showResultError(result);
        }
    }
}
