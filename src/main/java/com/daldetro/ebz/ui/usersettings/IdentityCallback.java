/*
 * Writes the text chosen in a selection dialog into the activity's birthDateText view, and touches
 * nothing else.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class IdentityCallback implements OnTextSelectedListener {
    final IdentityAuthenticationActivity activity;

    IdentityCallback(IdentityAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void select(String text) {
        this.activity.birthDateText.setText(text);
    }
}
