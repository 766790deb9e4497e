/*
 * Receives the service center chosen in the picker and writes it into counterText, which the
 * next-step listener later sends on as an extra.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class PolicyLoseServiceCenterPickListener implements StringSelectCallback {

    final PolicyLoseServiceCenterClickListener owner;

    PolicyLoseServiceCenterPickListener(PolicyLoseServiceCenterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStringSelected(String value) {
        owner.activity.counterText.setText(value);
    }
}
