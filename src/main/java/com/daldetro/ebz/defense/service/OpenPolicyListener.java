/*
 * Button listener for the warning dialog that ServiceCheckTask builds: it sends the user to the
 * policy screen and then closes the dialog.
 */
package com.daldetro.ebz.defense.service;

import android.view.View;

import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.daldetro.ebz.ui.usersettings.UserSettingsActivity;

class OpenPolicyListener implements View.OnClickListener {

    OpenPolicyListener(ServiceCheckTask task) {

        this.task = task;
    }

    public void onClick(View view) {
        // Resets the navigation stack for the service's activity, then opens PolicyActivity,
        // passing UserSettingsActivity as the second class argument.
        ActivityNavigator.resetStack(this.task.service.activity);
        ActivityNavigator.navigate(this.task.service.activity, PolicyActivity.class, UserSettingsActivity.class);
        // The dialog is dismissed only after navigation has been started.
        this.task.service.warningDialog.dismiss();
    }

    final ServiceCheckTask task;
}
