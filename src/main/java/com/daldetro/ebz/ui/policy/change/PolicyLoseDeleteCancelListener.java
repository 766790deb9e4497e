/*
 * Negative-button handler for the delete-account confirmation dialog; it keeps the owning listener
 * but does nothing on click.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class PolicyLoseDeleteCancelListener implements View.OnClickListener {
    final PolicyLoseDeleteClickListener owner;

    PolicyLoseDeleteCancelListener(PolicyLoseDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // cancelling the delete needs no action
    }
}
