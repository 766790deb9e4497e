/*
 * Handles the result of the renewal URL request for the short-renew screen. On success it stores
 * the returned url on the activity and sets up the web view; otherwise it shows the error message.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.request.WeChatRenewalCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;
import com.daldetro.ebz.R;

class PolicyShortRenewUrlCallback implements WeChatRenewalCallback {

    final PolicyShortRenewActivity activity;

    PolicyShortRenewUrlCallback(PolicyShortRenewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult apiResult) {
        if (apiResult == null) {
            // A null result means no response came back, so the network error string is shown and
            // the web view is not set up.
            ToastUtils.show(activity, R.string.pub_network_error, ResultType.WRONG);
            return;
        }
        if (apiResult.isSuccess()) {
            // The url is read from the data map under the key "url" and cast to String.
            Map<String, Object> data = apiResult.getData();
            // The url must be set before setupWebView, which loads usr_string.
            activity.usr_string = (String) data.get("url");
            activity.setupWebView();
        } else {
            ToastUtils.show(activity, apiResult.getErrorMessage(), ResultType.WRONG);
        }
    }
}
