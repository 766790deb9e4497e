/*
 * Handles a claim report query reply for the query screen. A null or failed reply shows an error
 * toast and swaps the result list for the empty view. A successful reply rebuilds queryResults
 * from the payload, keeping only entries whose two compared fields equal values held by the
 * activity, and hands the kept list to PolicyCache as pending policies. The adapter is notified
 * after each rebuild, and a fixed message is toasted when nothing is kept.
 */
package com.daldetro.ebz.ui.claim;

import android.view.View;
import java.util.List;

import com.daldetro.ebz.claim.model.PolicyCache;
import com.daldetro.ebz.claim.model.PolicyDetail2;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class MyClaimResultCallback implements com.daldetro.ebz.claim.task.ClaimRptListener {
    final ClaimServeQueryClickListener owner;

    MyClaimResultCallback(ClaimServeQueryClickListener claimServeQueryClickListener)
    {
        owner = claimServeQueryClickListener;
    }

    @Override
    public void onResult(ApiResult apiResult)
    {
        // When the result is null there is no error message, so the toast is shown with an
        // empty message.
        if(apiResult == null || !apiResult.isSuccess())
        {
            ToastUtils.show(owner.activity, apiResult == null ? "" : apiResult.getErrorMessage(), com.daldetro.ebz.ui.dialog.ResultType.WRONG);
            // On failure the result list is hidden and the empty view is shown.
            owner.activity.resultContainer.setVisibility(View.GONE);
            owner.activity.emptyView.setVisibility(View.VISIBLE);
        } else
        {
            // Clearing first means a new query never appends to older results, even when the
            // payload turns out empty.
            owner.activity.queryResults.clear();
            List list = (List)apiResult.getPayload();
            if(list != null && list.size() > 0)
            {
                for(int i = 0; i < list.size(); i++)
                {
                    if(((PolicyDetail2)list.get(i)).getPremium().equals(owner.activity.birthday) && ((PolicyDetail2)list.get(i)).getEffectDate().equals(owner.activity.insuredName))
                        owner.activity.queryResults.add((PolicyDetail2)list.get(i));
                }

                // The cache is set before the count is checked, so it is updated even when no
                // entry matched.
                PolicyCache.setPendingPolicies(owner.activity.queryResults);
                // With zero matches the result and empty views keep their current visibility and
                // only the toast appears; at least one match shows the result list.
                if(owner.activity.queryResults.size() <= 0)
                {
                    ToastUtils.show(owner.activity, "\u672A\u67E5\u8BE2\u5230\u76F8\u5173\u4FE1\u606F", com.daldetro.ebz.ui.dialog.ResultType.WRONG);
                } else
                {
                    owner.activity.resultContainer.setVisibility(View.VISIBLE);
                    owner.activity.emptyView.setVisibility(View.GONE);
                }
                owner.activity.resultAdapter.notifyDataSetChanged();
                return;
            }
            // A null or empty payload still refreshes the adapter so the cleared list is
            // displayed, then shows the same fixed message.
            owner.activity.resultAdapter.notifyDataSetChanged();
            ToastUtils.show(owner.activity, "\u672A\u67E5\u8BE2\u5230\u76F8\u5173\u4FE1\u606F", com.daldetro.ebz.ui.dialog.ResultType.WRONG);
        }
    }
}
