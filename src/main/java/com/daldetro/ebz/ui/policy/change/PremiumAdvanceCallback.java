/*
 * Handles the policy-detail reply for the premium-advance change started by
 * PremiumAdvanceClickListener. A null result shows a network error and closes
 * PolicyChangeActivity, and a failed one goes to showError. Success opens
 * PolicyChangeMtnMafpTypeActivity with the policy number and list index, storing the Intent in the
 * activity's shared intent field, then applies the forward transition.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.policy.task.DetailCallback2;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.PolicyChangeMtnMafpTypeActivity;
import com.daldetro.ebz.R;

class PremiumAdvanceCallback implements DetailCallback2 {
    final PremiumAdvanceClickListener owner;

    PremiumAdvanceCallback(PremiumAdvanceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPolicyDetailResult(ApiResult apiResult) {
        if (apiResult == null) {
            ToastUtils.show(owner.activity, R.string.pub_network_error, ResultType.WRONG);
            owner.activity.finish();
        } else if (apiResult.isSuccess()) {
            owner.activity.intent = new Intent(owner.activity, PolicyChangeMtnMafpTypeActivity.class);
            owner.activity.intent.putExtra("polNo", owner.activity.policyNo);
            owner.activity.intent.putExtra("index", owner.activity.index);
            owner.activity.startActivity(owner.activity.intent);
            AnimationUtil.applyForwardTransition(owner.activity);
        } else {
            owner.activity.showError(apiResult);
        }
    }
}
