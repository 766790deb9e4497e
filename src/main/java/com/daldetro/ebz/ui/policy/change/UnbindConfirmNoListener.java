/*
 * Handles the No choice of the unbind confirmation dialog. Its onClick performs no action of its
 * own.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class UnbindConfirmNoListener implements View.OnClickListener {
    final UnbindConfirmClickListener owner;

    UnbindConfirmNoListener(UnbindConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
