/*
 * Click handler on the upload screen that starts ClaimUploadBookActivity with no extras, leaving
 * the upload screen on the back stack underneath.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.view.View;

class ClaimUpLoadClickListener implements android.view.View.OnClickListener {
    final ClaimUpLoadActivity activity;

    ClaimUpLoadClickListener(ClaimUpLoadActivity claimUpLoadActivity)
    {
        activity = claimUpLoadActivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, ClaimUploadBookActivity.class);
        activity.startActivity(intent);
    }
}
