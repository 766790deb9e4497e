/*
 * Handles taps on the start-date field. TextInputCallback writes the chosen date into
 * startDateText and, unlike the end-date pair, touches no check box.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

/**
 * Opens a DatePickerDialog on startDateText, starting from its current text.
 */
class TextInputListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    TextInputListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(final View v) {
        new DatePickerDialog(activity, v, new TextInputCallback(this),
                activity.startDateText.getText().equals("") ? null
                        : activity.startDateText.getText().toString()).show();
    }
}
