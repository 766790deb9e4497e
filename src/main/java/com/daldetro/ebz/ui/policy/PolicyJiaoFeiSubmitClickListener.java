/*
 * Submits the interval change. It first closes any soft keyboard overlay, then runs
 * PolicyMdfItrvlStep2Task only if validateVerification passes.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.policy.task.PolicyMdfItrvlStep2Task;

class PolicyJiaoFeiSubmitClickListener implements View.OnClickListener {
    final PolicyJiaoFeiPinCiCodeActivity activity;

    PolicyJiaoFeiSubmitClickListener(PolicyJiaoFeiPinCiCodeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.dismissOverlay();
        if (this.activity.validateVerification()) {
            PolicyMdfItrvlStep2Task policyMdfItrvlStep2Task = new PolicyMdfItrvlStep2Task(this.activity);


            // The task takes its parameters in this order: SMS code, service password, verify
            // code, modifyInterval, policy number, branch number. The tab listeners clear
            // whichever of the first two belongs to the hidden tab.
            policyMdfItrvlStep2Task.execute(new String[]{this.activity.smsCode, this.activity.servicePassword, this.activity.verifyCode, this.activity.modifyInterval, this.activity.polNo, this.activity.branchNo});
        }
    }
}
