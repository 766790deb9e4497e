/*
 * Handles taps on the charge screen's end-date field. SecondTextInputCallback receives the picked
 * date, writes it into endDateText and unchecks noEndDateCheck, which ties it to
 * ClearTextListener.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

/**
 * Opens a DatePickerDialog on endDateText, starting from its current text.
 */
class SecondTextInputListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    SecondTextInputListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(final View v) {
        new DatePickerDialog(activity, v, new SecondTextInputCallback(this),
                activity.endDateText.getText().equals("") ? null
                        : activity.endDateText.getText().toString())
                .show();
    }
}
