/*
 * Writes the date text chosen in the picker opened by IdPickerListener into the registration
 * activity's birthday view.
 */
package com.daldetro.ebz.ui.loginandregister;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

/**
 * Callback for when date is selected from picker.
 */
class IdPickedListener implements OnTextSelectedListener {
    final IdPickerListener parent;

    IdPickedListener(IdPickerListener parent) {
        this.parent = parent;
    }

    @Override
    public void select(String value) {
        parent.activity.birthdayView.setText(value);
    }
}
