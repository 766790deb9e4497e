/*
 * Reports the outcome of removing a bank account on the policy-lose screen. It reaches the
 * activity through the confirm listener and that listener's owning delete listener.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.RemoveBankCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class PolicyLoseDeleteResultCallback implements RemoveBankCallback {

    final PolicyLoseDeleteConfirmListener owner;

    PolicyLoseDeleteResultCallback(PolicyLoseDeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResult apiResult) {
        // A null result means no response came back, and it is shown as the network error string.
        if (apiResult == null) {
            ToastUtils.show(owner.owner.activity, R.string.pub_network_error, ResultType.WRONG);
        } else if (apiResult.isSuccess()) {
            ToastUtils.show(owner.owner.activity, "删除银行账户成功", ResultType.RIGHT);
            // After a successful delete the screen calls requestAuthorization again; a failed
            // delete only shows the server's error message.
            owner.owner.activity.requestAuthorization();
        } else {
            ToastUtils.show(owner.owner.activity, apiResult.getErrorMessage(), ResultType.WRONG);
        }
    }
}
