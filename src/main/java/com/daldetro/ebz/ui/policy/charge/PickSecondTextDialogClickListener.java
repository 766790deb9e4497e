/*
 * Opens a date picker for the end date, passing endDateText's current text (or null) as its last
 * argument. The picked date comes back through PickSecondTextDialogCallback.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import com.daldetro.ebz.ui.dialog.DatePickerDialog;

class PickSecondTextDialogClickListener implements View.OnClickListener{
    final PolicyMtnManQieaActivity activity;
    PickSecondTextDialogClickListener(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        DatePickerDialog dlg = new DatePickerDialog(activity, v,
                new PickSecondTextDialogCallback(this),
                (activity.endDateText.getText().equals("")) ? null : activity.endDateText.getText()
                        .toString());
        dlg.show();
    }
}
