/*
 * Writes the value picked in the country list into FanxiqianCheckActivity's phoneView, reached
 * through the click listener that created this callback.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class CountryDialogCallback implements StringSelectCallback {

    final CountryDialogClickListener owner;

    CountryDialogCallback(CountryDialogClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void onStringSelected(String content) {
        owner.owner.phoneView.setText(content);
    }

}
