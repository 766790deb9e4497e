/*
 * Moves registration from the first form to the second. Only when validateIdentityForm returns
 * true is layoutOne set to GONE and layoutTwo shown; otherwise nothing changes.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

/**
 * Toggles between step one and step two of registration.
 */
class ToggleStepViewListener implements View.OnClickListener {
    final RegisterStepOneActivity activity;

    ToggleStepViewListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateIdentityForm()) {
            activity.layoutOne.setVisibility(View.GONE);
            activity.layoutTwo.setVisibility(View.VISIBLE);
        }
    }
}
