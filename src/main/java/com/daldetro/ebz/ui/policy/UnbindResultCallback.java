/*
 * Handles the PolicyRemoveTask result. On success it removes, from the activity, the policy whose
 * number comes back in the result's polNo extra, and shows a success toast. Otherwise it shows the
 * error message.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.PolicyRemoveCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 解除绑定结果回调
 */
class UnbindResultCallback implements PolicyRemoveCallback {

    /**
     * Reached as owner.owner.adapter.activity to get the list activity.
     */
    final UnbindActionClickListener owner;

    UnbindResultCallback(UnbindActionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onRemoveResult(ApiResult result) {
        if (result.isSuccess()) {
            // The number comes from the result rather than from the list index, so removal goes by
            // policy number.
            String polNo = (String) result.getExtra("polNo");
            owner.owner.adapter.activity.removePolicy(polNo);
            ToastUtils.show(owner.owner.adapter.activity,
                    "解除绑定保单成功", ResultType.RIGHT);
        } else {
            ToastUtils.show(owner.owner.adapter.activity,
                    result.getErrorMessage(), ResultType.WRONG);
        }
    }
}
