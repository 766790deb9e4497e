/*
 * Click listener for the charge about screen whose onClick is empty; it only holds the activity.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class EmptyClickListenerTwo implements View.OnClickListener {
    final PolicyChargeAboutActivity activity;
    EmptyClickListenerTwo(PolicyChargeAboutActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
    }
}
