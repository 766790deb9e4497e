/*
 * Switches the PIN screen to the SMS tab. It dismisses the overlay, swaps the tab backgrounds and
 * shows smsLayout in place of passwordLayout.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.R;

class PolicyJiaoFeiTabPinCiClickListener implements View.OnClickListener {
    final PolicyJiaoFeiPinCiCodeActivity activity;

    PolicyJiaoFeiTabPinCiClickListener(PolicyJiaoFeiPinCiCodeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.dismissOverlay();
        this.activity.smsTab.setBackgroundResource(R.drawable.tab_bg_open);
        this.activity.passwordTab.setBackgroundResource(R.drawable.tab_bg_closed);
        this.activity.smsLayout.setVisibility(View.VISIBLE);
        this.activity.passwordLayout.setVisibility(View.GONE);
        // Clearing servicePassword keeps a password typed on the other tab out of the submit
        // request.
        this.activity.servicePassword = "";
    }
}
