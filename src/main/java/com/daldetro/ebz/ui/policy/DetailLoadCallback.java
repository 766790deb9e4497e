/*
 * Receives the policy detail load result. On success it sets SessionData.loaded and, when
 * PolicyDetailMessageActivity has a handler, sends that handler message 0. A null or failed result
 * shows an error toast on the list activity.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.DetailCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 详情加载回调
 */
class DetailLoadCallback implements DetailCallback {

    final PolicyDetailClickListener owner;

    DetailLoadCallback(PolicyDetailClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void deliver(ApiResult result) {
        if (result == null) {
            ToastUtils.show(owner.adapter.activity,
                    R.string.obtainPolicyListFailed, ResultType.WRONG);
        } else if (result.isSuccess()) {
            // PolicyDetailClickListener clears this flag before starting the task, so it becomes
            // true only on a successful load.
            SessionData.loaded = true;
            // The static handler is checked first, so a null handler leaves only the flag set.
            if (PolicyDetailMessageActivity.handler != null) {
                PolicyDetailMessageActivity.handler.sendEmptyMessage(0);
            }
        } else {
            ToastUtils.show(owner.adapter.activity, result.getErrorMessage(),
                    ResultType.WRONG);
        }
    }

}
