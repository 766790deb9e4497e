/*
 * Delegates a click to the activity's startYizhangTongActivity.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class InfoClickListener implements View.OnClickListener {

    final PolicyMtnManQieaActivity activity;
    InfoClickListener(PolicyMtnManQieaActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.startYizhangTongActivity();
    }
}
