/*
 * Attached to the submit button of TestCodePolicyActivity2. After validateMobile passes, it sends
 * mobileText through PolicyMobileVerifyTask, and SmsSendCallback handles the reply and the
 * countdown.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.policy.task.PolicyMobileVerifyTask;

class SendSmsClickListener implements View.OnClickListener {

    final TestCodePolicyActivity2 activity;

    SendSmsClickListener(TestCodePolicyActivity2 activity) {
        this.activity = activity;
    }

    // 发送短信按钮点击事件
    @Override
    public void onClick(View v) {
        if (activity.validateMobile()) {
            new PolicyMobileVerifyTask(new SmsSendCallback(this), activity).execute(
                    activity.mobileText);
        }
    }
}
