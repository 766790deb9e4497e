/*
 * Opens a date picker for the start date, passing startDateText's current text (or null) as its
 * last argument. The picked date comes back through PickTextDialogCallback.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import com.daldetro.ebz.ui.dialog.DatePickerDialog;

class PickTextDialogClickListener implements View.OnClickListener {
    final PolicyMtnManQieaActivity activity;
    PickTextDialogClickListener(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        DatePickerDialog dlg = new DatePickerDialog(activity, v,
                new PickTextDialogCallback(this),
                (activity.startDateText.getText().equals("")) ? null : activity.startDateText.getText()
                        .toString());
        dlg.show();
    }
}
