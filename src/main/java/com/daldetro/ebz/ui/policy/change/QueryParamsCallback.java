/*
 * Receives the parameters for the dividend query web page. On success it stores the "params" value
 * as the screen's URL suffix and loads the page; otherwise it shows an error toast.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.R;
import com.daldetro.ebz.request.BonusForPolicyCallback;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;

class QueryParamsCallback implements BonusForPolicyCallback {
    final PolicyHongliQueryActivity activity;

    QueryParamsCallback(PolicyHongliQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult apiResult) {
        if (apiResult == null) {
            ToastUtils.show(activity, R.string.error_message, ResultType.WRONG);
        } else {
            if (apiResult.isSuccess()) {
                Map<String, Object> result = apiResult.getData();
                // urlSuffix must be set before loadWebPage runs. A missing key leaves it null, and
                // a non-String value throws ClassCastException.
                activity.urlSuffix =  (String) result.get("params");
                activity.loadWebPage();
            } else {
                // A failed reply keeps the current page and shows the server's message.
                ToastUtils.show(activity, apiResult.getErrorMessage(), ResultType.WRONG);
            }
        }

    }
}
