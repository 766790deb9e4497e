/*
 * Opens a date picker anchored on the clicked view. It is seeded with the current birthday text,
 * or with an empty string when the field is empty. The chosen date comes back into that field
 * through IdPickedListener.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.text.TextUtils;
import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

/**
 * OnClickListener that shows the date picker dialog.
 */
class IdPickerListener implements View.OnClickListener {
    final RegisterStepOneActivity activity;

    IdPickerListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialog picker = new DatePickerDialog(activity, v, new IdPickedListener(this),
                TextUtils.isEmpty(activity.birthdayView.getText().toString()) ? ""
                        : activity.birthdayView.getText().toString());
        picker.show();
    }
}
