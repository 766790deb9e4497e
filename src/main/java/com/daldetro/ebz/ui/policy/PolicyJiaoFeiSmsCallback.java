/*
 * Handles the answer to the SMS code request. The countdown always starts first and is cancelled
 * on any failure, so it keeps running only after a successful send.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.async.MtnItrvlStep2Callback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class PolicyJiaoFeiSmsCallback implements MtnItrvlStep2Callback {

    final PolicyJiaoFeiSendSmsClickListener listener;

    PolicyJiaoFeiSmsCallback(PolicyJiaoFeiSendSmsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(ApiResult result) {
        this.listener.activity.countdownHelper.start();
        // A null result ends the whole PIN screen after the toast; nothing further is tried.
        if (result == null) {
            this.listener.activity.countdownHelper.cancel();
            ToastUtils.show(this.listener.activity, R.string.data_query_error, ResultType.WRONG);
            this.listener.activity.finish();
            return;
        }
        if (result.isSuccess()) {
            ToastUtils.show(this.listener.activity, "请注意查收短信验证码", ResultType.RIGHT);
            return;
        }
        // A non-null failure keeps the screen open and shows the server's message.
        this.listener.activity.countdownHelper.cancel();
        ToastUtils.show(this.listener.activity, result.getErrorMessage(), ResultType.RIGHT);
    }
}
