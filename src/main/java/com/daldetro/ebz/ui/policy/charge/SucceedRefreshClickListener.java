/*
 * Sends the click to the activity's returnToPrevious. It does the same as
 * SucceedRefreshAltClickListener.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class SucceedRefreshClickListener implements View.OnClickListener {
    final PolicyMtnSucceedActivity activity;
    SucceedRefreshClickListener(PolicyMtnSucceedActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.returnToPrevious();
    }
}
