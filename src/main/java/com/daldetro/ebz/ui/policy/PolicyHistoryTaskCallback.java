/*
 * Turns the history query result into the session's cached claims and opens PolicyHistoryActivity.
 * On success with rows, each row's mtnServItem, appDate and bussSta strings become a PolicyTriple,
 * and the list is stored in SessionData. A success with no rows opens the screen without storing
 * anything. A failure shows the server message, and one specific message still opens the screen.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.entity.PolicyTriple;
import com.daldetro.ebz.policy.task.MtnHistoryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PolicyHistoryTaskCallback implements MtnHistoryCallback {
    final PolicyDetailHistoryClickListener listener;

    PolicyHistoryTaskCallback(PolicyDetailHistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(ApiResult result) {
        // A null result only produces a toast; no screen opens.
        if (result == null) {
            ToastUtils.show(this.listener.activity, R.string.data_query_error, ResultType.WRONG);
            return;
        }
        if (result.isSuccess()) {
            Map<String, Object> map = result.getData();
            List<PolicyTriple> triples = new ArrayList<>();
            List rows = (List) map.get("list");

            // A missing or empty list stores nothing here, so the claims cleared by the click
            // listener stay null.
            if ((rows != null) && (rows.size() > 0)) {
                for (int i = 0; i < rows.size(); i++) {
                    String item = (String) ((Map) rows.get(i)).get("mtnServItem");
                    String appDate = (String) ((Map) rows.get(i)).get("appDate");
                    String status = (String) ((Map) rows.get(i)).get("bussSta");
                    // Values go into PolicyTriple in the order service item, application date,
                    // status.
                    PolicyTriple policyTriple = new PolicyTriple(item, appDate, status);
                    triples.add(policyTriple);
                }
                SessionData.setClaims(triples);

            }

            Intent intent = new Intent(this.listener.activity, PolicyHistoryActivity.class);
            this.listener.activity.startActivity(intent);
            return;

        }
        ToastUtils.show(this.listener.activity, result.getErrorMessage(), ResultType.WRONG);
        // When the error text matches this exact string, the history screen still opens after the
        // toast. The claims were cleared before the query, so the screen has none from this call.
        if ("未查询到此保单的保全历史记录".equals(result.getErrorMessage())) {
            Intent intent = new Intent(this.listener.activity, PolicyHistoryActivity.class);
            this.listener.activity.startActivity(intent);
        }
    }
}
