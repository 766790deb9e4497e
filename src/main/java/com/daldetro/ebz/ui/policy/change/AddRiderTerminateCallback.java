/*
 * Receives the added-policy query result for the rider-termination action on PolicyChangeActivity.
 * A null result shows a network error and closes the activity, and a failed one goes to showError.
 * Success does not navigate; it starts PolicyListLoadTask for the current list index, so the
 * policy list is loaded again.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.ResultCallback;
import com.daldetro.ebz.policy.async.PolicyListLoadTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class AddRiderTerminateCallback implements ResultCallback {
    final AddRiderTerminateClickListener owner;

    AddRiderTerminateCallback(AddRiderTerminateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResult apiResult) {
        if (apiResult == null) {
            ToastUtils.show(owner.activity, R.string.pub_network_error, ResultType.WRONG);
            owner.activity.finish();
        } else if (apiResult.isSuccess()) {
            new PolicyListLoadTask(owner.activity).execute(new Integer[]{owner.activity.index});
        } else {
            owner.activity.showError(apiResult);
        }
    }
}
