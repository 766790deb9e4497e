/*
 * Receives the result of a bank-list request made for a BankSelectClickListener, and either stores
 * the returned ArrayHolder on that listener's activity or shows an error toast.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.entity.model.ArrayHolder;
import com.daldetro.ebz.policy.task2.SelectBankListCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class BankInfoLoadListener implements SelectBankListCallback {
    final BankSelectClickListener owner;

    BankInfoLoadListener(BankSelectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result == null) {
            ToastUtils.show(this.owner.activity, R.string.wrong_data, ResultType.WRONG);
            return;
        }
        if (result.isSuccess()) {
            // On success the payload is cast and replaces the activity's policyEntity; a payload
            // of another type would throw ClassCastException.
            this.owner.activity.policyEntity = (ArrayHolder) result.getPayload();
            return;
        }
        ToastUtils.show(this.owner.activity, result.getErrorMessage(), ResultType.WRONG);
    }
}
