/*
 * Puts the picked date into endDateText and unchecks longTermCheckBox. An explicit end date and
 * long-term cannot both be set, matching ClearTextClickListener.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class PickSecondTextDialogCallback implements OnTextSelectedListener {
    final PickSecondTextDialogClickListener owner;
    PickSecondTextDialogCallback(PickSecondTextDialogClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void select(final String timeFormat) {
        owner.activity.endDateText.setText(timeFormat);
        owner.activity.longTermCheckBox.setChecked(false);
    }
}
