/*
 * Button listener that hides the warning dialog held by the DefenseService, which it reaches
 * through the ServiceCheckTask it was built with.
 */
package com.daldetro.ebz.defense.service;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ServiceCheckTask task;

    DismissDialogListener(ServiceCheckTask task) {
        this.task = task;
    }

    public void onClick(View view) {
        this.task.service.warningDialog.dismiss();
    }
}
