/*
 * Handles the reply to an add-bank request made from PolicyJieKuanActivity: success continues with
 * submitLoan, while a null or failed result only shows a toast.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.AddBankCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class LoanSubmitCallback implements AddBankCallback {
    final PolicyJieKuanActivity activity;

    LoanSubmitCallback(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        // Unlike the delete callbacks, a null result here leaves the activity open.
        if (result == null) {
            ToastUtils.show(this.activity, R.string.wrong_data, ResultType.WRONG);
        } else if (result.isSuccess()) {
            this.activity.submitLoan();
        } else {
            ToastUtils.show(this.activity, result.getErrorMessage(), ResultType.WRONG);
        }
    }
}
