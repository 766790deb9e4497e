package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.policy.async.MtnItrvlStep2Task;

/**
 * Requests an SMS code for the cached phone, but only after the phone passes validation.
 */
class PolicyJiaoFeiSendSmsClickListener implements View.OnClickListener {

    final PolicyJiaoFeiPinCiCodeActivity activity;

    PolicyJiaoFeiSendSmsClickListener(PolicyJiaoFeiPinCiCodeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (this.activity.validatePhone()) {
            new MtnItrvlStep2Task(this.activity, new PolicyJiaoFeiSmsCallback(this)).execute(new String[]{this.activity.cachedPhone});
        }
    }
}
