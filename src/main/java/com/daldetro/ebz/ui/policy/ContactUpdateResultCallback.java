/*
 * Receives the contact verification result. On success it moves the activity to the next step, and
 * on anything else it shows an error message.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.VerifyContactCallback;

/**
 * 验证码校验结果：通过后进入下一步，否则提示错误。
 */
class ContactUpdateResultCallback implements VerifyContactCallback
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    ContactUpdateResultCallback(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result)
    {
        // A null result, or one with a null error message, shows a fixed failure text instead. The
        // 0 is passed through to showMessage unchanged.
        if (result != null && result.isSuccess())
            activity.goNextStep();
        else
            activity.showMessage(result == null || result.getErrorMessage() == null ? "加载失败" : result.getErrorMessage(), 0);
    }
}
