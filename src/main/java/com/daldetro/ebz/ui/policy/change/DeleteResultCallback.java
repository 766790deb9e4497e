/*
 * Receives the outcome of removing a bank account. It reaches the activity through
 * ConfirmDeleteClickListener and then DeleteBankInfoClickListener, as parent.parent.activity.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.async.AccountBankListTask;
import com.daldetro.ebz.policy.task2.RemoveBankCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class DeleteResultCallback implements RemoveBankCallback {
    final ConfirmDeleteClickListener parent;

    DeleteResultCallback(ConfirmDeleteClickListener deleteBankInfoClickListenerInnerClass) {
        this.parent = deleteBankInfoClickListenerInnerClass;

    }

    @Override
    public void onResult(ApiResult result) {
        if (result == null) {
            ToastUtils.show(this.parent.parent.activity, R.string.timeout_msg,ResultType.WRONG);
            this.parent.parent.activity.finish();
        } else if (result.isSuccess() == true) {
            // 请求用户账户银行信息
            new AccountBankListTask(this.parent.parent.activity)
                    .execute(new String[] { this.parent.parent.activity.policyNo,
                            this.parent.parent.activity.policyType });

        } else {
            ToastUtils.show(this.parent.parent.activity, result.getErrorMessage(), ResultType.WRONG);
        }
    }
}
