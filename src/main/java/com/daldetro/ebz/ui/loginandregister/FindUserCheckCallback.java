/*
 * Handles the reply to a verification-code check in account recovery; on success it starts a
 * picture-code check on activity.imageCodeInput, whose reply goes to ValidateResultCallback. A
 * null reply counts as a network error and also stops the activity's countdown.
 */
package com.daldetro.ebz.ui.loginandregister;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.task.CaptchaTask;
import com.daldetro.ebz.recover.CheckVerifyCodeCallback;
import com.daldetro.ebz.recover.VerifyPicCodeTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class FindUserCheckCallback implements CheckVerifyCodeCallback {
    final NewFindUserPwdActivity activity;

    FindUserCheckCallback(NewFindUserPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result == null) {
            activity.countDownHelper.stopCountdown();
            ToastUtils.show(activity, R.string.network_error, ResultType.WRONG);
        } else if (result.isSuccess()) {
            new VerifyPicCodeTask(activity, new ValidateResultCallback(this))
                    .execute(new String[]{activity.imageCodeInput});
        } else {
            // A rejected check reloads the captcha image into countText, so the user retries
            // against a new one.
            new CaptchaTask(activity.countText, activity).execute("");
            ToastUtils.show(activity, result.getErrorMessage(),
                    ResultType.WRONG);
        }
    }
}
