/*
 * Opens a date picker anchored to the clicked view and set to the text now in the start date view.
 * The chosen date comes back through DealInfoFirstFieldCallback, which writes it to that same
 * view.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

class DealInfoFirstFieldClickListener implements View.OnClickListener {

    final PolicyDealInfoActivity activity;

    DealInfoFirstFieldClickListener(PolicyDealInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialog dialog = new DatePickerDialog(activity, v,
                new DealInfoFirstFieldCallback(this), activity.startDateView
                        .getText().toString());
        dialog.show();
    }

}
