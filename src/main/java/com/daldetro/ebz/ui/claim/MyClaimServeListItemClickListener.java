/*
 * Opens ClaimReportDetailActivity for a row of the personal claim list, sending ismine "yes", the
 * row index and the row's policy number under claimNo.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.claim.model.PolicyDetail2;

class MyClaimServeListItemClickListener implements android.view.View.OnClickListener {
    final MyClaimServeListAdapter owner;
    private final int position;

    MyClaimServeListItemClickListener(MyClaimServeListAdapter myClaimServeListAdapter, int i)
    {
        owner = myClaimServeListAdapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(owner.activity, ClaimReportDetailActivity.class);
        // The "yes" flag is what tells this entry point apart from the query screen, which sends
        // "no" under the same extra keys.
        intent.putExtra("ismine", "yes");
        intent.putExtra("index", position);
        intent.putExtra("claimNo", owner.activity.records.get(position).getPolicyNo());
        owner.activity.startActivity(intent);
    }
}
