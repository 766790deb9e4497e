/*
 * Receives a string picked from a selection dialog and writes it into FeedBackActivity's typeText
 * view.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class FeedBackTextCallback implements StringSelectCallback {
    final FeedBackActivity activity;

    FeedBackTextCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStringSelected(String text) {
        this.activity.typeText.setText(text);
    }
}
