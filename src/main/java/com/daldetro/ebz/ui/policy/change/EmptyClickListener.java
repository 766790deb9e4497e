/*
 * Click listener bound to a PolicyChangeActivity that ignores every click; the stored activity is
 * never read.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final PolicyChangeActivity activity;

    EmptyClickListener(PolicyChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Intentionally does nothing.
    }
}
