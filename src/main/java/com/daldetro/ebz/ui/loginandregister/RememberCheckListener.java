/*
 * Acts only when the remember-user checkbox becomes checked, then sets activity.rememberCheckBox
 * checked. Unchecking passes through with no action here.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.widget.CompoundButton;

/**
 * OnCheckedChangeListener for remember-user checkbox.
 */
class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    RememberCheckListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.rememberCheckBox.setChecked(true);
        }
    }
}
