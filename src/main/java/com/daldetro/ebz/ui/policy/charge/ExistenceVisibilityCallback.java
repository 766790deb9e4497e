/*
 * Decides whether the wallet choice accountCheck is visible, based on a wallet query result. Only
 * a successful result whose data map holds "isExist" equal to "1" shows it. An empty or null map,
 * any other value, or a server error hides it. Unlike ExistenceCheckCallback, it never changes
 * pendingFlag or the checked state.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.PurseQueryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;
import com.daldetro.ebz.R;

/**
 * Shows the wallet choice (accountCheck) only when the query returns "isExist" equal to "1".
 */
class ExistenceVisibilityCallback implements PurseQueryCallback {
    // 持有PolicyChargeSortActivity对象的引用
    final PolicyChargeSortActivity activity;


    ExistenceVisibilityCallback(final PolicyChargeSortActivity parent) {
        activity = parent;

    }


    @Override
    public void onResult(final ApiResult result) {
        // A null result only shows the network toast and leaves the current visibility unchanged.
        if (result == null) {
            ToastUtils.show(activity, R.string.pub_network_error,
                    ResultType.WRONG);

            return;
        }


        if (result.isSuccess()) {
            final Map<String, Object> resultMap = result.getData();
            // Inside a non-empty map, the "isExist" value is cast to String and compared directly,
            // so the map is expected to carry that key with a String value.
            if (resultMap != null && resultMap.size() > 0) {
                // 若存在,视图可见
                if (((String) resultMap.get("isExist")).equals("1")) {
                    activity.accountCheck.setVisibility(View.VISIBLE);
                } else {
                    activity.accountCheck.setVisibility(View.GONE);
                }
            } else {
                activity.accountCheck.setVisibility(View.GONE);
            }

        } else {
            // A failed result hides the choice before showing the server's message.
            activity.accountCheck.setVisibility(View.GONE);
            ToastUtils.show(activity, result.getErrorMessage(),
                    ResultType.WRONG);
        }
    }
}
