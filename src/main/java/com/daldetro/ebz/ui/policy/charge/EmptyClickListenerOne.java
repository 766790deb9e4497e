/*
 * Click listener for the charge about screen whose onClick does nothing; the activity reference is
 * only stored.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

/**
 * 空点击监听
 */
class EmptyClickListenerOne implements View.OnClickListener {
    final PolicyChargeAboutActivity activity;
    EmptyClickListenerOne(PolicyChargeAboutActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
    }
}
