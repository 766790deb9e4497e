/*
 * Reports the outcome of removing a receive account. It reaches the PolicyJieKuanActivity through
 * the confirm listener and then that listener's dialog-opening listener, written owner.owner.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.RemoveBankCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class DeleteAccountResultCallback implements RemoveBankCallback {
    final ConfirmDeleteAccountClickListener owner;

    DeleteAccountResultCallback(ConfirmDeleteAccountClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResult result) {
        // A null result shows the wrong-data toast and closes the activity; success shows a
        // success toast and calls submitLoan; a failed result only shows the server's error
        // message.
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
