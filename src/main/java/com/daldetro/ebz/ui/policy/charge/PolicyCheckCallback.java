/*
 * Handles the result of sending an SMS verification code. It stops the activity's countdown first.
 * On success it records the send time under the activity's cacheKey and confirms with a toast. On
 * a null or failed result it restarts the countdown and shows an error.
 */
package com.daldetro.ebz.ui.policy.charge;

import java.util.Date;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.MobileCodeCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/** 验证码发送回调 */
class PolicyCheckCallback implements MobileCodeCallback {
    final SubmitCheckClickListener outer;
    PolicyCheckCallback(SubmitCheckClickListener outer) {
        this.outer = outer;
    }
    @Override
    public void onResult(ApiResult result) {
        outer.activity.countDownHelper.stop();
        if (result == null) {
            ToastUtils.show(outer.activity, R.string.net_error_common, ResultType.WRONG);
            outer.activity.countDownHelper.start();
        } else if (result.isSuccess()) {
            // The stored value is milliseconds since the epoch, taken from new Date().getTime().
            AppContext.saveTimestamp(outer.activity.cacheKey, new Date().getTime());
            ToastUtils.show(outer.activity, R.string.validation_code_has_send, ResultType.RIGHT);
        } else {
            outer.activity.countDownHelper.start();
            ToastUtils.show(outer.activity, result.getErrorMessage(), ResultType.WRONG);
        }
    }
}
