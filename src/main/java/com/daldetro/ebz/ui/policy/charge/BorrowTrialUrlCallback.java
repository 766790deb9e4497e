/*
 * Receives the result of a policy trial request for PolicyBorrowTrialActivity. On success it
 * stores the returned "url" entry on the activity and then loads the web view. A null result or a
 * failed result only shows an error toast and leaves the screen as it is.
 */
package com.daldetro.ebz.ui.policy.charge;

import java.util.Map;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.PolicyTrialCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class BorrowTrialUrlCallback implements PolicyTrialCallback {

    final PolicyBorrowTrialActivity activity;

    BorrowTrialUrlCallback(PolicyBorrowTrialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result == null) {
            ToastUtils.show(activity, R.string.net_error_common, ResultType.WRONG);
        } else if (result.isSuccess()) {
            Map<String, Object> map = result.getData();
            activity.url = (String) map.get("url");
            activity.initWebView();
        } else {
            ToastUtils.show(activity, result.getErrorMessage(), ResultType.WRONG);
        }
    }
}
