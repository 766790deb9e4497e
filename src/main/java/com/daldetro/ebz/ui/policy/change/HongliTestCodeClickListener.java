/*
 * Opens TestCodeChangeActivity for the dividend flow when clicked. It passes the policy's list
 * index and POLICYHONGLI as text under "POLICYTYPE".
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;

class HongliTestCodeClickListener implements View.OnClickListener {
    final PolicyHongliActivity activity;

    HongliTestCodeClickListener(PolicyHongliActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, TestCodeChangeActivity.class);
        intent.putExtra("index", activity.index);
        intent.putExtra("POLICYTYPE", PolicyAction.POLICYHONGLI.toString());
        activity.startActivity(intent);
    }
}
