/*
 * Starts a new wallet query through queryPurse, passing false. It does the same as
 * ResetClickListener.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class ResetAltClickListener implements View.OnClickListener {
    final PolicyMtnManQieaActivity activity;
    ResetAltClickListener(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        PolicyMtnManQieaActivity.queryPurse(activity, false);
    }
}
