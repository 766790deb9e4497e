/*
 * Handles the result of the RemoveBankTask started by ConfirmDeleteListener and reaches the charge
 * screen through two parent links. On success it shows a toast and reloads the bank list, and a
 * server error only shows its message.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.RemoveBankCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class DeleteBankAccountCallback implements RemoveBankCallback {
    final ConfirmDeleteListener parent;

    DeleteBankAccountCallback(final ConfirmDeleteListener parent) {
        this.parent = parent;
    }


    @Override
    public void onResult(final ApiResult result) {
        // A null result shows the network error toast and then finishes the whole charge screen,
        // so no reload runs.
        if (result == null) {
            ToastUtils.show(parent.parent.activity, R.string.pub_network_error,
                    ResultType.WRONG);
            parent.parent.activity.finish();

            return;
        }


        if (result.isSuccess()) {

            ToastUtils.show(parent.parent.activity, "删除银行账户成功",
                    ResultType.RIGHT);// toast显示删除银行账户成功
            parent.parent.activity.reloadBankList();// 重新加载银行列表
        } else {
            // 失败时显示错误信息
            ToastUtils.show(parent.parent.activity, result.getErrorMessage(),
                    ResultType.WRONG);
        }
    }
}
