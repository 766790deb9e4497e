/*
 * Receives the result of the added-policy query started by PolicyDetailAddedClickListener and
 * updates the UI of that listener's detail activity.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.policy.task.ResultCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class PolicyAddedTaskCallback implements ResultCallback {
    final PolicyDetailAddedClickListener listener;

    PolicyAddedTaskCallback(PolicyDetailAddedClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(ApiResult result) {
        // A null result is treated as a failed query: an error toast appears, then every policy
        // detail screen in the list below is finished.
        if (result == null) {
            ToastUtils.show(this.listener.activity, R.string.data_query_error, ResultType.WRONG);
            ActivityNavigator.finishActivities(this.listener.activity, PolicyDetailMessageActivity.class, PolicyDetail.class, PolicyDetailTypeBonusActivity.class, PolicyToulianActivity.class, PolicyWanNengActivity.class);
            return;
        }
        // On success the added-policies screen opens for the same policyIndex the detail screen
        // was showing. A non-null failure only shows the server's error message and leaves the
        // current screen open.
        if (result.isSuccess()) {
            Intent intent = new Intent(this.listener.activity, PolicyAddedPolicys.class);
            intent.putExtra("policyIndex", this.listener.activity.policyIndex);
            this.listener.activity.startActivity(intent);
            return;
        }
        ToastUtils.show(this.listener.activity, result.getErrorMessage(), ResultType.WRONG);
    }
}
