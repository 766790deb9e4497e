/*
 * Opens a list picker titled "国家" (country) over FanxiqianCheckActivity's options. It passes the
 * current phoneView text as the last argument, and the choice comes back through
 * CountryDialogCallback.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;

class CountryDialogClickListener implements View.OnClickListener {

    final FanxiqianCheckActivity owner;

    CountryDialogClickListener(FanxiqianCheckActivity activity) {
        owner = activity;
    }
    @Override
    public void onClick(View v) {
        ListPickerDialog countryDialog = new ListPickerDialog(owner, v, "国家",
                owner.options, new CountryDialogCallback(this), owner.phoneView
                .getText().toString());
        countryDialog.show();

    }
}
