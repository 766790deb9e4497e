/*
 * Verification result callback that moves to the next step on success and otherwise shows a toast
 * of the wrong result type.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.VerifyContactCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class VerifyCallback
    implements VerifyContactCallback
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    VerifyCallback(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult apiResult)
    {
        // A null result is reported as a network error, since there is no server message to show.
        if(apiResult == null)
        {
            ToastUtils.show(activity, R.string.pub_network_error, ResultType.WRONG);
            return;
        }
        // Only a successful result calls goNextStep; a failure shows the result's error message.
        if(apiResult.isSuccess())
            activity.goNextStep();
        else
            ToastUtils.show(activity, apiResult.getErrorMessage(), ResultType.WRONG);
    }
}
