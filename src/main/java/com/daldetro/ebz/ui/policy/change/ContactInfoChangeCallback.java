/*
 * Handles the policy-detail reply for the contact-information change started by
 * ContactInfoChangeClickListener. A null result shows a network error and closes
 * PolicyChangeActivity, and a failed one goes to showError. On success it opens the first step of
 * the policyholder customer-info change, passing the policy number, branch number, list index and
 * custType as extras.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.policy.task.DetailCallback2;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.PolicyMtnHldCustInfoStepOneActivity;
import com.daldetro.ebz.R;

class ContactInfoChangeCallback implements DetailCallback2 {
    final ContactInfoChangeClickListener owner;

    ContactInfoChangeCallback(ContactInfoChangeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPolicyDetailResult(ApiResult apiResult) {
        if (apiResult == null) {
            ToastUtils.show(owner.activity, R.string.pub_network_error, ResultType.WRONG);
            owner.activity.finish();
        } else if (apiResult.isSuccess()) {
            // The Intent is kept in the activity's shared intent field, which other listeners also
            // overwrite, so the field holds whichever screen was opened last.
            owner.activity.intent = new Intent(owner.activity, PolicyMtnHldCustInfoStepOneActivity.class);
            owner.activity.intent.putExtra("polNo", owner.activity.policyNo);
            owner.activity.intent.putExtra("branchNo", owner.activity.branchNo);
            owner.activity.intent.putExtra("index", owner.activity.index);
            // custType is passed on so the next screen knows which role the user
            // holds.
            owner.activity.intent.putExtra("custType", owner.activity.custType);
            owner.activity.startActivity(owner.activity.intent);
            AnimationUtil.applyForwardTransition(owner.activity);
        } else {
            owner.activity.showError(apiResult);
        }
    }
}
