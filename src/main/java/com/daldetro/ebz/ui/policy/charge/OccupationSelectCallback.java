/*
 * Writes the occupation picked in the dialog opened by OccupationClickListener into the charge
 * screen's occupationText, reaching the activity through that listener.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class OccupationSelectCallback implements StringSelectCallback {
    final OccupationClickListener parent;

    OccupationSelectCallback(final OccupationClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStringSelected(final String selectedString) {
        // 在职业栏上显示选择的职业
        parent.activity.occupationText.setText(selectedString);
    }
}
