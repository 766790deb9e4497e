/*
 * Remembers which bank row was toggled by copying the id of the row at its fixed position into
 * selectedItemId, then redraws the rows.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.widget.CompoundButton;

class AccountSelectListener implements CompoundButton.OnCheckedChangeListener {

    final PolicyMtnManQieaActivity activity;

    private final int position;

    AccountSelectListener(PolicyMtnManQieaActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs when a row is checked and also when it is unchecked. position must still be a valid
        // index into itemList.
        activity.selectedItemId = activity.itemList.get(position).getId();
        activity.refreshItems();
    }
}
