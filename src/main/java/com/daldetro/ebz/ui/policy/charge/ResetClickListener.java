/*
 * Starts a new wallet query through queryPurse, passing false. It does the same as
 * ResetAltClickListener.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final PolicyMtnManQieaActivity activity;
    ResetClickListener(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        PolicyMtnManQieaActivity.queryPurse(activity, false);
    }
}
