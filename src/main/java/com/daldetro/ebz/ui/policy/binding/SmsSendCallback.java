/*
 * Handles the SMS send reply for TestCodePolicyActivity2. The countdown on the submit button
 * starts before the result is inspected. A null result or a failure stops it again and shows a
 * toast. Success keeps it running, stores the current time in milliseconds under sendTimeKey
 * through AppContext, and shows the send-success message.
 */
package com.daldetro.ebz.ui.policy.binding;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.VerifyResultCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Date;

class SmsSendCallback implements VerifyResultCallback {
    final SendSmsClickListener owner;

    SmsSendCallback(SendSmsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResult result) {
        owner.activity.countdownButton.startCountdown();
        if (result == null) {
            owner.activity.countdownButton.stopCountdown();
            ToastUtils.show(owner.activity,
                    R.string.connection_exception, ResultType.RIGHT);
        } else if (result.isSuccess()) {
            AppContext.saveSendTime(owner.activity.sendTimeKey, new Date()
                    .getTime());
            ToastUtils.show(owner.activity, R.string.send_success,
                    ResultType.RIGHT);
        } else {
            owner.activity.countdownButton.stopCountdown();
            ToastUtils.show(owner.activity,
                    result.getErrorMessage(), ResultType.RIGHT);
        }
    }

}
