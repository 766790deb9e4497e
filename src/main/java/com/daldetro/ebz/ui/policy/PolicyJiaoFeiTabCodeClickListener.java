/*
 * Switches the PIN screen to the password tab. It dismisses the overlay, swaps the tab backgrounds
 * and shows passwordLayout in place of smsLayout.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.R;

class PolicyJiaoFeiTabCodeClickListener implements View.OnClickListener {
    final PolicyJiaoFeiPinCiCodeActivity activity;

    PolicyJiaoFeiTabCodeClickListener(PolicyJiaoFeiPinCiCodeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.dismissOverlay();
        this.activity.smsTab.setBackgroundResource(R.drawable.tab_bg_closed);
        this.activity.passwordTab.setBackgroundResource(R.drawable.tab_bg_open);
        this.activity.smsLayout.setVisibility(View.GONE);
        this.activity.passwordLayout.setVisibility(View.VISIBLE);
        // Clearing smsCode keeps a code typed on the SMS tab out of the submit request.
        this.activity.smsCode = "";
    }
}
