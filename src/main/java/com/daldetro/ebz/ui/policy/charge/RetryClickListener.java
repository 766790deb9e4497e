/*
 * Submit button listener. Each click calls submitPayment on the charge code activity, with no
 * checks of its own here.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

/** 提交按钮点击 */
class RetryClickListener implements View.OnClickListener {

    final TestCodeChargeActivity activity;

    RetryClickListener(TestCodeChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitPayment();
    }
}
