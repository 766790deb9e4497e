/*
 * Closes the LoginManagerActivityGroup when the attached view is clicked; the clicked view itself
 * is ignored.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final LoginManagerActivityGroup activity;

    FinishClickListener(LoginManagerActivityGroup activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
