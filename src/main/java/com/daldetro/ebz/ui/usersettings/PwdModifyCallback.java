/*
 * Handles the reply to the service-password request. On success it toasts the "set" message when
 * hasCustPwdFlag is "false" and the "changed" message otherwise. When intentFlag is "XinAccount"
 * it sends empty message 0 to XinAccountMainActivity's static handler, then finishes the activity.
 * Any other result toasts the server's error and keeps the screen open.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.request.ServicePasswordCallback2;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.xinaccount.XinAccountMainActivity;

class PwdModifyCallback implements ServicePasswordCallback2 {
    final PwdModifyClickListener listener;

    PwdModifyCallback(PwdModifyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(ApiResult apiResult) {
        if (apiResult.isSuccess()) {
            if ("false".equals(this.listener.activity.hasCustPwdFlag)){
                ToastUtils.show(this.listener.activity, "服务密码设置成功", ResultType.RIGHT);
            }
            else {
                ToastUtils.show(this.listener.activity, "服务密码修改成功", ResultType.RIGHT);
            }
            if (this.listener.activity.intentFlag != null && this.listener.activity.intentFlag.equals("XinAccount")){
                XinAccountMainActivity.handler.sendEmptyMessage(0);
            }
            this.listener.activity.finish();
            return;
        }
        ToastUtils.show(this.listener.activity, apiResult.getErrorMessage(), ResultType.WRONG);
    }
}
