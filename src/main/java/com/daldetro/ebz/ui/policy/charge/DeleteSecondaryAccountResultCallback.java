/*
 * Reports the outcome of removing a repay account. It reaches the PolicyJieKuanActivity through
 * owner.owner, the dialog-opening listener held by the confirm listener.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.RemoveBankCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class DeleteSecondaryAccountResultCallback implements RemoveBankCallback {
    final ConfirmDeleteSecondaryAccountClickListener owner;

    DeleteSecondaryAccountResultCallback(ConfirmDeleteSecondaryAccountClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResult result) {
        // A null result finishes the activity after a wrong-data toast. Success shows a toast and
        // calls submitLoan, the same follow-up as for receive accounts. A failed result only shows
        // its error message.
        if (result == null) {
            ToastUtils.show(this.owner.owner.activity, R.string.wrong_data, ResultType.WRONG);
            this.owner.owner.activity.finish();
        } else if (result.isSuccess()) {
            ToastUtils.show(this.owner.owner.activity, "删除银行账户成功", ResultType.RIGHT);
            this.owner.owner.activity.submitLoan();
        } else {
            ToastUtils.show(this.owner.owner.activity, result.getErrorMessage(), ResultType.WRONG);
        }
    }
}
