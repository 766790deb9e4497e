/*
 * Click handler that finishes the owning ClaimActivityGroup on a tap, doing exactly what the back
 * handler does.
 */
package com.daldetro.ebz.ui.claim;

import android.view.View;

class ClaimGroupCloseClickListener implements android.view.View.OnClickListener {
    final ClaimActivityGroup group;

    ClaimGroupCloseClickListener(ClaimActivityGroup claimActivityGroup)
    {
        group = claimActivityGroup;
    }

    @Override
    public void onClick(View view)
    {
        group.finish();
    }
}
