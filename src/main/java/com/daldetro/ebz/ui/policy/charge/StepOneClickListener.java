/*
 * On click, opens the first step of paying by policy in PolicyChargeStepOneActivity. It passes the
 * about screen's policy number as "PolNo" and its branch number as "BranchNo", then applies the
 * forward transition animation.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargeStepOneActivity;

/** 点击后进入按保单交费的第一步 */
class StepOneClickListener implements View.OnClickListener {

    final PolicyChargeAboutActivity activity;

    StepOneClickListener(PolicyChargeAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PolicyChargeStepOneActivity.class);
        intent.putExtra("PolNo", activity.policyNo);
        intent.putExtra("BranchNo", activity.branchNo);
        activity.startActivity(intent);
        AnimationUtil.applyForwardTransition(activity);
    }
}
