/*
 * Writes the value picked in the occupation list into occupationText, reached through the
 * PickOccupationClickListener that created this callback.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class OccupationPickCallback implements StringSelectCallback {
    final PickOccupationClickListener owner;
    OccupationPickCallback(PickOccupationClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void onStringSelected(String content) {
        owner.activity.occupationText.setText(content);
    }
}
