/*
 * Click handler that opens ClaimReportDetailActivity from the query screen with no extras, so the
 * detail screen receives neither a row index nor a claim number.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.view.View;

class ClaimServeQueryItemClickListener implements android.view.View.OnClickListener {
    final ClaimServeQueryAdapter owner;

    ClaimServeQueryItemClickListener(ClaimServeQueryAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(owner.activity, ClaimReportDetailActivity.class);
        owner.activity.startActivity(intent);
    }
}
