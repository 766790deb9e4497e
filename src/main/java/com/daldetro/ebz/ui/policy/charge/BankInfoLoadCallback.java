/*
 * Stores a successful bank list result in the edit screen's policyEntity. Once that field is set,
 * BankSelectClickListener opens the picker from it instead of starting a new load.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.entity.model.ArrayHolder;
import com.daldetro.ebz.policy.task2.SelectBankListCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class BankInfoLoadCallback implements SelectBankListCallback {
    final PolicyEditBankInfoActivity activity;

    BankInfoLoadCallback(final PolicyEditBankInfoActivity parent) {
        activity = parent;
    }


    @Override
    public void onResult(final ApiResult result) {
        // A null result counts as a network failure, and in both error branches policyEntity keeps
        // its previous value.
        if (result == null) {
            ToastUtils.show(activity, R.string.pub_network_error,
                    ResultType.WRONG);
        } else if (result.isSuccess()) {
            activity.policyEntity = (ArrayHolder) result.getPayload();
        } else {
            ToastUtils.show(activity, result.getErrorMessage(),
                    ResultType.WRONG);
        }
    }
}
