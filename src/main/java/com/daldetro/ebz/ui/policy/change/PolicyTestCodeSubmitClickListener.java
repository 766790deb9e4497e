/*
 * Submits the verification step. After validatePhone passes, a MobileCodeTask runs with the
 * activity's policy parameters and reports its result to PolicyCheckCallback.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.policy.task.MobileCodeTask;

class PolicyTestCodeSubmitClickListener implements View.OnClickListener {
    final TestCodeChangeActivity activity;

    PolicyTestCodeSubmitClickListener(TestCodeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.validatePhone()) {
            return;
        }

        // For the IDENTITYAUTHENTICTION type, no task is started by this click.
        if (!activity.policyType.equals(PolicyAction.IDENTITYAUTHENTICTION.toString())) {
            MobileCodeTask task1 = new MobileCodeTask(new PolicyCheckCallback(this), activity);
            task1.execute(activity.getPolicyParams());
        }
    }
}
