/*
 * Routes a login check result to the login activity. A null result counts as a network failure,
 * shows a toast and finishes the activity. Success continues to navigateAfterLogin, and any other
 * result shows the returned error message and leaves the screen open.
 */
package com.daldetro.ebz.ui.loginandregister;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.task.ResultCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

/**
 * Callback for check login result.
 */
class LoginCheckCallback implements ResultCallback {
    final LoginActivity activity;

    LoginCheckCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result == null) {
            ToastUtils.show(activity, R.string.pub_network_error, ResultType.WRONG);
            activity.finish();
        } else if (result.isSuccess()) {
            activity.navigateAfterLogin();
        } else {
            ToastUtils.show(activity, result.getErrorMessage(), ResultType.WRONG);
        }
    }
}
