/*
 * Handles the draw request result for the bufen lingqu screen. On success it stores the returned
 * url on the activity and calls loadData; otherwise it shows the server's error message.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.PolicyDrawCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;
import com.daldetro.ebz.R;

class PolicyWannengBufenLingquUrlCallback implements PolicyDrawCallback {

    final PolicyWannengBufenLingquActivity activity;

    PolicyWannengBufenLingquUrlCallback(PolicyWannengBufenLingquActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawResult(ApiResult apiResult) {
        if (apiResult == null) {
            // A null result means no response came back, so the network error string is shown and
            // nothing is loaded.
            ToastUtils.show(activity, R.string.pub_network_error, ResultType.WRONG);
            return;
        }
        if (apiResult.isSuccess()) {
            // The url is read from the data map under the key "url" and cast to String.
            Map<String, Object> data = apiResult.getData();
            // The url must be stored before loadData, which reads it.
            activity.url = (String) data.get("url");
            activity.loadData();
        } else {
            ToastUtils.show(activity, apiResult.getErrorMessage(), ResultType.WRONG);
        }
    }
}
