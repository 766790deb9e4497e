/*
 * Long press builds a ConfirmDialog that deletes this position on confirm and dismisses on cancel,
 * stores it in adBanner and shows it.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

import com.daldetro.ebz.ui.dialog.ConfirmDialog;

class MessageLongClickListener implements View.OnLongClickListener {
    private final int position;

    MessageLongClickListener(EmailMessageAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    final EmailMessageAdapter adapter;

    public boolean onLongClick(View v) {
        this.adapter.activity.adBanner = new ConfirmDialog(this.adapter.activity, new DeleteClickListener(this, this.position), new CancelPopupClickListener(this));
        this.adapter.activity.adBanner.show();
        // Returning false reports the long press as unhandled to Android's touch handling.
        return false;
    }
}
