/*
 * Starts an email verification request from the registration screen when its view is clicked. A
 * valid email address is sent through a RegisterCheckTask, whose result goes to an
 * EmailVerifyResultCallback bound to the clicked view. An invalid address instead shows a toast
 * and moves focus to the SMS code field.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import java.util.Date;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.register.RegisterCheckCallback;
import com.daldetro.ebz.register.RegisterCheckTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * Sends email verification.
 */
class EmailVerifyListener implements View.OnClickListener {
    final RegisterStepOneActivity activity;

    EmailVerifyListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (PhoneValidator.isValidEmail(activity.emailEdit)) {
            RegisterCheckCallback callback = new EmailVerifyResultCallback(this, v);
            RegisterCheckTask task = new RegisterCheckTask(callback, activity);
            task.execute("", activity.emailEdit.getText().toString());
            // The send time is stored under activity.extraText4 when the request starts, and the
            // callback stores it again on success.
            AppContext.putTime(activity.extraText4, new Date().getTime());
        } else {
            ToastUtils.show(activity, "请输入电子邮箱", ResultType.WRONG);
            activity.smsCodeEdit.requestFocus();
        }
    }
}
