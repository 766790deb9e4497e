/*
 * Selects section 3 of the detail screen: it is toggled at once when SessionData is loaded, and
 * otherwise the loading dialog is shown.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.SessionData;

class PolicyDetailModeThreeClickListener implements View.OnClickListener {
    final PolicyDetailMessageActivity activity;

    PolicyDetailModeThreeClickListener(PolicyDetailMessageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The index is stored before the check, so the pending choice remains in selectedIndex
        // while data loads.
        this.activity.selectedIndex = 3;
        if (SessionData.loaded) {
            this.activity.toggleSection(3);
            return;
        }
        this.activity.showLoadingDialog();
    }
}
