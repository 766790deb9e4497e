/*
 * Handles the URL query result for the wanneng query screen. On success it stores the returned url
 * on the activity and calls loadData; otherwise it shows the server's error message.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.PolicyQueryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;
import com.daldetro.ebz.R;

class PolicyWannengQueryUrlCallback implements PolicyQueryCallback {
    final PolicyWannengQueryActivity activity;

    PolicyWannengQueryUrlCallback(PolicyWannengQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(ApiResult result) {
        if (result == null) {
            // A null result means no response came back, so the network error string is shown and
            // nothing is loaded.
            ToastUtils.show(activity, R.string.pub_network_error, ResultType.WRONG);
            return;
        }
        if (result.isSuccess()) {
            // The url is read from the data map under the key "url" and cast to String.
            Map<String, Object> data = result.getData();
            // The url must be stored before loadData, which reads it.
            activity.url = (String) data.get("url");
            activity.loadData();
        } else {
            ToastUtils.show(activity, result.getErrorMessage(), ResultType.WRONG);
        }
    }
}
