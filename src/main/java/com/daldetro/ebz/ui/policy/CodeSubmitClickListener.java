/*
 * Submits the customer-info change from PolicyMtnHldCustInfoCodeActivity. It closes any overlay,
 * runs the activity's input check, and only then starts PolicyCustInfoStep2Task with eighteen
 * string arguments gathered from the activity's fields.
 */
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
        // The overlay is dismissed before validation, so it closes even when the input is
        // rejected.
        activity.dismissOverlay();
        if (activity.validateVerifyInput()) {
            // Arguments are positional for the task, so their order must not change; step is
            // turned into text through String.valueOf.
            new PolicyCustInfoStep2Task(activity).execute(new String[]{activity.servicePassword, activity.smsCode, activity.t_emailVerify, activity.polno, activity.t_address, activity.t_postalcode, activity.t_telephone, activity.contactMobile, activity.t_email, activity.t_mobileCode, new StringBuilder(String.valueOf(activity.step)).toString(), activity.t_addr_province, activity.t_addr_city, activity.t_addr_district, activity.t_addr_town, activity.t_addr_village, activity.t_addr_home, activity.branchNo});
        }
    }
}
