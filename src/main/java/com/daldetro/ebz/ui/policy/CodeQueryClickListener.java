/*
 * Requests a mobile code on click: once the activity's phone check passes, a
 * PolicyCustInfoMobileCodeTask is started with the stored phone number.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.policy.task.PolicyCustInfoMobileCodeTask;

class CodeQueryClickListener implements View.OnClickListener {
    final PolicyMtnHldCustInfoCodeActivity activity;

    CodeQueryClickListener(PolicyMtnHldCustInfoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When validatePhone returns false nothing is sent, so userPhoneNum is read only after
        // that check.
        if (activity.validatePhone()) {
            new PolicyCustInfoMobileCodeTask(activity).execute(new String[]{activity.userPhoneNum});
        }
    }
}
