package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.policy.async.MtnItrvlStep2Task;

/**
 * Requests an SMS code for the phone the screen holds unmasked (the cached one, else the policy's),
 * but only after the phone field passes validation.
 */
class PolicyJiaoFeiSendSmsClickListener implements View.OnClickListener {

    final PolicyJiaoFeiPinCiCodeActivity activity;

    PolicyJiaoFeiSendSmsClickListener(PolicyJiaoFeiPinCiCodeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (this.activity.validatePhone()) {
            new MtnItrvlStep2Task(this.activity, new PolicyJiaoFeiSmsCallback(this)).execute(new String[]{this.activity.maskedPhone});
        }
    }
}
