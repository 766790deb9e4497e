/*
 * Handles the reply to the picture-code check that FindUserCheckCallback starts, using that
 * callback's activity for every UI action. Success opens NewFindUserPwdTwoActivity; a rejected
 * code reloads the captcha into countText and shows the server's message; a null reply only shows
 * the network error toast and leaves the countdown untouched.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.task.CaptchaTask;
import com.daldetro.ebz.recover.VerifyPicCodeCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class ValidateResultCallback implements VerifyPicCodeCallback {
    final FindUserCheckCallback parent;

    ValidateResultCallback(FindUserCheckCallback callback) {
        parent = callback;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result == null) {
            ToastUtils.show(parent.activity, R.string.network_error,
                    ResultType.WRONG);
        } else if (result.isSuccess()) {
            Intent intent = new Intent(parent.activity,
                    NewFindUserPwdTwoActivity.class);
            parent.activity.startActivity(intent);
        } else {
            new CaptchaTask(parent.activity.countText, parent.activity)
                    .execute("");
            ToastUtils.show(parent.activity, result.getErrorMessage(),
                    ResultType.WRONG);
        }
    }
}
