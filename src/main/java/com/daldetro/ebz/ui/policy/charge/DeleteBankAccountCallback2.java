/*
 * Handles the result of removing a bank account. Success shows a "deleted" toast and reloads
 * through reloadAfterResult, and a server error shows its message.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.RemoveBankCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class DeleteBankAccountCallback2 implements RemoveBankCallback {
    final PolicyMtnManQieaActivity activity;
    DeleteBankAccountCallback2(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(ApiResult returnValue) {
        if(returnValue == null) {
            ToastUtils.show(activity, R.string.network_error, ResultType.WRONG);
            // Unlike ReloadCallback, a network failure here also closes the activity.
            activity.finish();
            return;
        }
        if(returnValue.isSuccess()) {
            ToastUtils.show(activity, "删除银行账户成功", ResultType.RIGHT);
            activity.reloadAfterResult();
        } else {
            ToastUtils.show(activity, returnValue.getErrorMessage(), ResultType.WRONG);
        }
    }
}
