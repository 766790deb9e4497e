/*
 * Empties endDateText on click, but only while noEndDateCheck is checked, and then invalidates
 * bankListLayout so it is redrawn.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class ClearTextListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    ClearTextListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(final View v) {
        // The field is cleared only while noEndDateCheck is checked.
        if (activity.noEndDateCheck.isChecked()) {
            activity.endDateText.setText("");

            activity.bankListLayout.invalidate();

        }
    }
}
