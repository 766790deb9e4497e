package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.policy.task.PolicyCustInfoStep2Task;

class CodeSubmitClickListener implements View.OnClickListener {
    final PolicyMtnHldCustInfoCodeActivity activity;

    CodeSubmitClickListener(PolicyMtnHldCustInfoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes the overlay before validation so any error feedback is not covered.
        activity.dismissOverlay();
        if (activity.validateVerifyInput()) {
            // The task reads these values by position, so this argument order must not change.
            new PolicyCustInfoStep2Task(activity).execute(new String[]{activity.servicePassword, activity.smsCode, activity.emailVerify, activity.policyNo, activity.address, activity.postalCode, activity.telephone, activity.contactMobile, activity.email, activity.mobileCode, new StringBuilder(String.valueOf(activity.step)).toString(), activity.province, activity.city, activity.district, activity.town, activity.village, activity.homeAddress, activity.branchNo});
        }
    }
}
