/*
 * Handles the outcome of the email verification request started by EmailVerifyListener, using the
 * registration activity that listener holds. The submit button's loading state is stopped first in
 * every case. A null result toasts a network error. Success makes the clicked view focusable in
 * touch mode and records the send time, while a failure resets the button and shows the returned
 * error message.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import java.util.Date;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.register.RegisterCheckCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

/**
 * Callback for email verification result.
 */
class EmailVerifyResultCallback implements RegisterCheckCallback {
    final EmailVerifyListener parent;
    private final View view;

    EmailVerifyResultCallback(EmailVerifyListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onRegisterCheckResult(ApiResult result) {
        parent.activity.submitButtonState.stopLoading();
        if (result == null) {
            ToastUtils.show(parent.activity, R.string.pub_network_error, ResultType.RIGHT);
            return;
        }
        if (result.isSuccess()) {
            view.setFocusableInTouchMode(true);
            AppContext.putTime(parent.activity.extraText4, new Date().getTime());
            ToastUtils.show(parent.activity, R.string.emil_code_sent, ResultType.RIGHT);
        } else {
            parent.activity.submitButtonState.reset();
            ToastUtils.show(parent.activity, result.getErrorMessage(), ResultType.WRONG);
        }
    }
}
