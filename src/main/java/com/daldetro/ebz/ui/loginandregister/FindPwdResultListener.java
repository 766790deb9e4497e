/*
 * Writes the text chosen in a selection dialog into the region text view of the
 * find-password-by-policy screen and changes nothing else.
 */
package com.daldetro.ebz.ui.loginandregister;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

/**
 * Selection handler for find password result.
 */
class FindPwdResultListener implements OnTextSelectedListener {
    final FindPwdByPolicyActivity activity;

    FindPwdResultListener(FindPwdByPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void select(String text) {
        activity.regionText.setText(text);
    }
}
