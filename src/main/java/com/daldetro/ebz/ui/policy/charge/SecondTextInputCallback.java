/*
 * Serves as the callback for the end-date picker opened by SecondTextInputListener.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

/**
 * Writes the picked value and unchecks noEndDateCheck.
 */
class SecondTextInputCallback implements OnTextSelectedListener {
    final SecondTextInputListener parent;

    SecondTextInputCallback(final SecondTextInputListener parent) {
        this.parent = parent;
    }


    @Override
    public void select(final String selectedText) {
        parent.activity.endDateText.setText(selectedText);
        // Unchecking means ClearTextListener stops clearing endDateText until noEndDateCheck is
        // checked again.
        parent.activity.noEndDateCheck.setChecked(false);
    }
}
