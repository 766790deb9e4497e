/*
 * Handles the result of adding a bank account. Success reloads through reloadAfterResult, and a
 * server error shows its message.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.AddBankCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class ReloadCallback implements AddBankCallback {
    final PolicyMtnManQieaActivity activity;

    ReloadCallback(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(ApiResult returnValue) {
        if(returnValue == null) {
            ToastUtils.show(activity, R.string.network_error, ResultType.WRONG);
            // A network failure only shows the toast and leaves the screen open, unlike
            // DeleteBankAccountCallback2.
            return;
        }
        if(returnValue.isSuccess()) {
            activity.reloadAfterResult();
        } else {
            ToastUtils.show(activity, returnValue.getErrorMessage(), ResultType.WRONG);
        }
    }
}
