/*
 * Fills the wanneng query policy list from the query result. The payload becomes policyItems, the
 * adapter's data and policyList, a greeting with the policy count is shown, and checkIdentity is
 * called. A failed query only shows a toast and leaves the list as it was.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.PolicyQueryCallback2;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;
import com.daldetro.ebz.R;

class PolicyWannengQueryListCallback implements PolicyQueryCallback2 {
    final PolicyWannengQueryListActivity activity;

    PolicyWannengQueryListCallback(PolicyWannengQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult apiResult) {
        if (apiResult == null) {
            // A null result means no response came back, so the network error string is shown and
            // nothing is updated.
            ToastUtils.show(activity, R.string.pub_network_error, ResultType.WRONG);
            return;
        }
        if (apiResult.isSuccess()) {
            // The payload goes through an unchecked raw cast. policyItems and policyList end up as
            // the same list object, so item clicks read exactly what the adapter shows.
            activity.policyItems = (List) apiResult.getPayload();
            activity.policyAdapter.setItems(activity.policyItems);
            activity.policyList = activity.policyItems;

            if (activity.policyItems == null || activity.policyItems.size() == 0) {
                // With a null or empty list, loadingLayout is hidden and no greeting is set.
                activity.loadingLayout.setVisibility(View.GONE);
            } else {
                String userName = AppContext.getUserInfo().getFiveElements().getName();
                // The count is the list size; for example, three policies make the text say 3.
                activity.countText.setText("尊敬的" + userName + ",您共有" + activity.policyItems.size() + "份保单");
                activity.loadingLayout.setVisibility(View.VISIBLE);
                activity.listView.removeFooterView(activity.footerView);
                activity.listView.addFooterView(activity.emptyView);
            }
            // Runs after any successful query, whether or not the list is empty.
            activity.checkIdentity();
        } else {
            ToastUtils.show(activity, apiResult.getErrorMessage(), ResultType.WRONG);
        }
    }
}
