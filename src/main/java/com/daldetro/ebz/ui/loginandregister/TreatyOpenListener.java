/*
 * Starts NewEclientTreatyActivity on top of the registration activity. Registration is not
 * finished here, so Back returns to the form.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;
import android.view.View;

/**
 * Opens the treaty reading activity.
 */
class TreatyOpenListener implements View.OnClickListener {
    final RegisterStepOneActivity activity;

    TreatyOpenListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewEclientTreatyActivity.class);
        activity.startActivity(intent);
    }
}
