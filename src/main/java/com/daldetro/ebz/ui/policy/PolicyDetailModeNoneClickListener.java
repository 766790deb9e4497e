/*
 * Records selectedIndex -1, then opens the insureds screen if SessionData is loaded, or else shows
 * the loading dialog.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.SessionData;

class PolicyDetailModeNoneClickListener implements View.OnClickListener {
    final PolicyDetailMessageActivity activity;

    PolicyDetailModeNoneClickListener(PolicyDetailMessageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The index is set before the loaded check, so the choice is kept even when only the
        // loading dialog appears.
        this.activity.selectedIndex = -1;
        if (SessionData.loaded) {
            this.activity.openInsuredsActivity();
            return;
        }
        this.activity.showLoadingDialog();
    }
}
