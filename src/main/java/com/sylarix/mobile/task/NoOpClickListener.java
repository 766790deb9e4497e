/*
 * Click listener whose onClick does nothing; it only keeps a reference to the upgrade task it was
 * created for.
 */
package com.sylarix.mobile.task;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }

    final AppUpgradeTask upgradeTask;

    NoOpClickListener(AppUpgradeTask task) {
        upgradeTask = task;
    }
}
