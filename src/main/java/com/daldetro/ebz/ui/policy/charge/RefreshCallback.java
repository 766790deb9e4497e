/*
 * Handles the result of adding a bank account as an AddBankCallback. Success reloads the charge
 * screen's bank list, a server error shows its message, and a null result shows the network error
 * toast. In both failure cases the list is left as it was.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.AddBankCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

/**
 * <p>刷新银行列表</p>
 * <p/>
 * 成功时重新加载银行列表，失败时显示错误信息
 */
class RefreshCallback implements AddBankCallback {
    final PolicyChargeSortActivity activity;

    RefreshCallback(final PolicyChargeSortActivity parent) {
        activity = parent;
    }


    @Override
    public void onResult(final ApiResult result) {
        if (result == null) {

            ToastUtils.show(activity, R.string.pub_network_error,
                    ResultType.WRONG);

            return;
        }

        if (result.isSuccess()) {

            // 成功，刷新银行列表
            activity.reloadBankList();

        } else {
            ToastUtils.show(activity, result.getErrorMessage(),
                    ResultType.WRONG);
        }
    }
}
