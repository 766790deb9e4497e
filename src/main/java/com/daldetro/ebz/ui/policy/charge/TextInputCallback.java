package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

/**
 * Writes the value picked in the dialog into startDateText.
 */
class TextInputCallback implements OnTextSelectedListener {
    final TextInputListener parent;

    TextInputCallback(final TextInputListener parent) {
        this.parent = parent;
    }

    @Override
    public void select(final String selectedText) {
        parent.activity.startDateText.setText(selectedText);
    }
}
