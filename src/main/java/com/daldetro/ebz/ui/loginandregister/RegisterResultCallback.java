/*
 * Handles the result of the SMS code request on the registration screen. The second button's
 * loading state is stopped first. A null result resets the button and toasts a network error, and
 * a failed result resets it and shows the returned error message. Success records the send time
 * under extraText4 and confirms that the code was sent.
 */
package com.daldetro.ebz.ui.loginandregister;

import java.util.Date;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.register.RegisterCheckCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

/**
 * Callback for register check result.
 */
class RegisterResultCallback implements RegisterCheckCallback {
    final RegisterStepOneActivity activity;

    RegisterResultCallback(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegisterCheckResult(ApiResult result) {
        activity.secondButtonState.stopLoading();
        if (result == null) {
            activity.secondButtonState.reset();
            ToastUtils.show(activity, R.string.pub_network_error, ResultType.RIGHT);
            return;
        }
        if (result == null || !result.isSuccess()) {
            activity.secondButtonState.reset();
            ToastUtils.show(activity, result.getErrorMessage(), ResultType.WRONG);
        } else {
            AppContext.putTime(activity.extraText4, new Date().getTime());
            ToastUtils.show(activity, R.string.sms_code_sent, ResultType.RIGHT);
        }
    }
}
