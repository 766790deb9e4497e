/*
 * Opens the claim report detail screen for one row of the query results, passing a "no" ismine
 * flag, the row index and the row's policy number as claimNo.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.claim.model.PolicyDetail2;

class ClaimServeItemClickListener implements android.view.View.OnClickListener {
    final ClaimServeAdapter owner;
    private final int position;

    ClaimServeItemClickListener(ClaimServeAdapter claimServeAdapter, int i)
    {
        owner = claimServeAdapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(owner.activity, ClaimReportDetailActivity.class);
        intent.putExtra("ismine", "no");
        intent.putExtra("index", position);
        // The list is read at click time, so the stored position must still be in range of
        // queryResults when the row is tapped.
        intent.putExtra("claimNo", owner.activity.queryResults.get(position).getPolicyNo());
        owner.activity.startActivity(intent);
    }
}
