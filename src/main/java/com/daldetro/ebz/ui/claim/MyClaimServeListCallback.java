/*
 * Receives the claim query reply for the personal claim list. A successful reply with data refills
 * records, stores the list in PolicyCache and refreshes the adapter. A failed reply shows the
 * empty view, and a null or empty payload shows a fixed message.
 */
package com.daldetro.ebz.ui.claim;

import android.view.View;
import java.util.List;

import com.daldetro.ebz.claim.model.PolicyCache;
import com.daldetro.ebz.claim.model.PolicyDetail2;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class MyClaimServeListCallback implements com.daldetro.ebz.claim.task.ClaimQueryListener {
    final MyClaimServeListActivity activity;

    MyClaimServeListCallback(MyClaimServeListActivity myClaimServeListActivity)
    {
        activity = myClaimServeListActivity;
    }

    @Override
    public void onResult(ApiResult apiResult)
    {
        // A null or failed result shows the empty view; only a failed, non-null result has an
        // error message to show.
        if(apiResult == null || !apiResult.isSuccess())
        {
            if(apiResult != null)
                ToastUtils.show(activity, apiResult.getErrorMessage(), com.daldetro.ebz.ui.dialog.ResultType.WRONG);
            activity.emptyView.setVisibility(View.VISIBLE);
        } else
        {
            // Records are cleared before the payload is read, so each successful reply replaces
            // earlier entries instead of adding to them.
            activity.records.clear();
            List list = (List)apiResult.getPayload();
            if(list != null && list.size() > 0)
            {
                for(int i = 0; i < list.size(); i++)
                    activity.records.add((PolicyDetail2)list.get(i));

                // PolicyCache receives every payload entry, with no filtering, unlike the query
                // screen's callback, which filters first.
                PolicyCache.setPolicies(activity.records);
                if(activity.records.size() <= 0)
                {
                    ToastUtils.show(activity, "\u672A\u67E5\u8BE2\u5230\u76F8\u5173\u4FE1\u606F", com.daldetro.ebz.ui.dialog.ResultType.WRONG);
                } else
                {
                    activity.emptyView.setVisibility(View.GONE);
                }
                activity.adapter.notifyDataSetChanged();
                return;
            }
            // A null or empty payload ends here: the message is shown and the empty view keeps its
            // current visibility.
            ToastUtils.show(activity, "\u672A\u67E5\u8BE2\u5230\u76F8\u5173\u4FE1\u606F", com.daldetro.ebz.ui.dialog.ResultType.WRONG);
        }
    }
}
