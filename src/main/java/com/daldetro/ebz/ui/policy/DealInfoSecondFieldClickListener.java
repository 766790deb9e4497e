/*
 * Opens a date picker anchored to the clicked view and set to the text now in the end date view.
 * The chosen date comes back through DealInfoSecondFieldCallback, which writes it to that same
 * view.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

class DealInfoSecondFieldClickListener implements View.OnClickListener {

    final PolicyDealInfoActivity activity;

    DealInfoSecondFieldClickListener(PolicyDealInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialog dialog = new DatePickerDialog(activity, v,
                new DealInfoSecondFieldCallback(this), activity.endDateView
                        .getText().toString());
        dialog.show();
    }

}
