/*
 * Handles the result of the first step of adding a policy. A null result shows a network-error
 * toast and a failed one shows its message. A successful one opens PolicyAddStepTwoActivity with
 * the typed policy number and the polType read from the result data.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.StepOneCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class PolicyAddCallback implements StepOneCallback {

    /**
     * The activity that started the step; it also supplies policyNoInput.
     */
    final PolicyAddActivity activity;

    PolicyAddCallback(PolicyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        // When result is null there is no error message to read, so a generic one is shown.
        if (result == null) {
            ToastUtils.show(activity, R.string.pub_network_error, ResultType.WRONG);
        } else if (!result.isSuccess()) {
            ToastUtils.show(activity, result.getErrorMessage(),
                    ResultType.WRONG);
        } else {
            // polType comes from the result map, while polNo is read from the input field when the
            // callback runs, so the field's text at that moment is what gets sent.
            String polType = (String) result.getData().get("polType");
            activity.startActivity(new Intent(activity, PolicyAddStepTwoActivity.class)
                    .putExtra("polNo", activity.policyNoInput.getText().toString())
                    .putExtra("polType", polType));
        }
    }
}
