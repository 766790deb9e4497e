/*
 * Receives the result of the second binding step. On success it shows a toast, passes both
 * add-flow screen classes to ActivityNavigator.finishActivities, finishes its own activity and
 * sends empty message 0 to PolicyActivity's static handler. Otherwise it shows an error toast.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.policy.task.StepTwoCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 绑定完成回调
 */
class BindCompleteCallback implements StepTwoCallback {

    /**
     * Reached through owner.owner to get the PolicyAddStepTwoActivity used for every toast.
     */
    final BindResultCallback owner;

    BindCompleteCallback(BindResultCallback owner) {
        this.owner = owner;
    }
    @Override
    public void onResult(ApiResult result) {
        // A null result has no error message to read, so the generic list-failure string resource
        // is shown.
        if (result == null) {
            ToastUtils.show(owner.owner.activity,
                    R.string.obtainPolicyListFailed,
                    ResultType.WRONG);
        } else if (result.isSuccess()) {
            ToastUtils.show(owner.owner.activity, "您绑定保单成功",
                    ResultType.RIGHT);
            ActivityNavigator.finishActivities(owner.owner.activity,
                    PolicyAddStepTwoActivity.class,
                    PolicyAddActivity.class);
            owner.owner.activity.finish();
            // The static handler is used without a null check here.
            PolicyActivity.handler.sendEmptyMessage(0);
        } else {
            ToastUtils.show(owner.owner.activity,
                    result.getErrorMessage(),
                    ResultType.WRONG);

        }
    }
}
