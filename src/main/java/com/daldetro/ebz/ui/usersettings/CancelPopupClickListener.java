/*
 * Cancel button of the delete-confirmation dialog: it reaches the list activity through the
 * long-click listener and its adapter, then dismisses the dialog held in adBanner.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

class CancelPopupClickListener implements View.OnClickListener {
    final MessageLongClickListener listener;

    CancelPopupClickListener(MessageLongClickListener messageLongClickListener) {
        this.listener = messageLongClickListener;
    }

    public void onClick(View v) {
        this.listener.adapter.activity.adBanner.dismiss();
    }
}
