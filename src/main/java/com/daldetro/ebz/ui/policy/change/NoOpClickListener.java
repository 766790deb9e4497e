package com.daldetro.ebz.ui.policy.change;

import android.view.View;

/**
 * Keeps taps on its view from doing anything.
 */
class NoOpClickListener implements View.OnClickListener {
    final PolicyChangeActivity activity;

    NoOpClickListener(PolicyChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Intentionally does nothing.
    }
}
