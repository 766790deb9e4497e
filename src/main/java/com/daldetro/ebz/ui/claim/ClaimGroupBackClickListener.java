/*
 * Click handler that finishes the owning ClaimActivityGroup when its view is tapped, closing that
 * screen.
 */
package com.daldetro.ebz.ui.claim;

import android.view.View;

class ClaimGroupBackClickListener implements android.view.View.OnClickListener {
    final ClaimActivityGroup group;

    ClaimGroupBackClickListener(ClaimActivityGroup claimActivityGroup)
    {
        group = claimActivityGroup;
    }

    @Override
    public void onClick(View view)
    {
        group.finish();
    }
}
