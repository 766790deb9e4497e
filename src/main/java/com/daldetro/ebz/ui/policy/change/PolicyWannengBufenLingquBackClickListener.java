/*
 * Finishes the bufen lingqu policy list screen when its back control is clicked; nothing else is
 * done.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class PolicyWannengBufenLingquBackClickListener implements View.OnClickListener {
    final PolicyWannengBufenLingquListActivity activity;

    PolicyWannengBufenLingquBackClickListener(PolicyWannengBufenLingquListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
