/*
 * Handles the reply to the verification-code request made by PwdSubmitClickListener.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.request.ServicePasswordCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class PwdSubmitCallback implements ServicePasswordCallback {
    final PwdSubmitClickListener listener;

    PwdSubmitCallback(PwdSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(ApiResult apiResult) {
        // The countdown starts on every reply and is reset on each failure path, so it keeps
        // running only after a success.
        this.listener.activity.countDownHelper.start();
        if (apiResult == null) {
            this.listener.activity.countDownHelper.reset();
            ToastUtils.show(this.listener.activity, R.string.wrong_when_network, ResultType.WRONG);
            // A null result also closes the screen, whereas a server error keeps it open for
            // another try.
            this.listener.activity.finish();
        } else if (apiResult.isSuccess()) {
            // codeSent is set only here, on a successful send.
            this.listener.activity.codeSent = true;
            ToastUtils.show(this.listener.activity, R.string.warning_when_vaildate_code_sent, ResultType.RIGHT);
        } else {
            this.listener.activity.countDownHelper.reset();
            ToastUtils.show(this.listener.activity, apiResult.getErrorMessage(), ResultType.WRONG);
        }
    }
}
