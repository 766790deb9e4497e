/*
 * Sends the click to the activity's returnToPrevious. It does the same as
 * SucceedRefreshClickListener.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class SucceedRefreshAltClickListener implements View.OnClickListener {
    final PolicyMtnSucceedActivity activity;

    SucceedRefreshAltClickListener(PolicyMtnSucceedActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.returnToPrevious();
    }
}
