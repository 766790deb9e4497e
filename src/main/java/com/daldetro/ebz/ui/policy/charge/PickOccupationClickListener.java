/*
 * Opens a list picker titled "职业" (occupation) over valueOptions. Unlike the country pickers, it
 * passes no current value; the choice returns through OccupationPickCallback.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;

class PickOccupationClickListener implements View.OnClickListener {
    final PolicyMtnManQieaActivity activity;
    PickOccupationClickListener(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        ListPickerDialog dlg = new ListPickerDialog(activity, v, "职业",
                activity.valueOptions, new OccupationPickCallback(this));
        dlg.show();
    }
}
