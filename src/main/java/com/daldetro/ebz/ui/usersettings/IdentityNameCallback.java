/*
 * Writes the string chosen in a selection dialog into the activity's idTypeText view, leaving the
 * idType field unchanged.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class IdentityNameCallback implements StringSelectCallback {
    final IdentityAuthenticationActivity activity;

    IdentityNameCallback(IdentityAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStringSelected(String text) {
        this.activity.idTypeText.setText(text);
    }
}
