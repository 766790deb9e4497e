/*
 * Opens a list picker titled "国家" (country) over the activity's labelOptions. It passes the
 * current nationalityText text, and the choice comes back through CountryFieldCallback.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;

class CountryFieldClickListener implements View.OnClickListener {
    final PolicyMtnManQieaActivity activity;
    CountryFieldClickListener(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        ListPickerDialog dlg = new ListPickerDialog(activity, v, "国家",
                activity.labelOptions, new CountryFieldCallback(this),
                activity.nationalityText.getText().toString());
        dlg.show();
    }
}
