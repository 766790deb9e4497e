/*
 * Switches the verification screen to its second tab, the service-password entry. It highlights
 * passwordTab, dims smsTab, shows passwordLayout and hides smsCodeLayout.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;
import com.daldetro.ebz.R;

class PolicyTestCodeTabTwoClickListener implements View.OnClickListener {
    final TestCodeChangeActivity activity;

    PolicyTestCodeTabTwoClickListener(TestCodeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.removeOverlay();
        activity.smsTab.setBackgroundResource(R.drawable.ebz_pub_btn_main_0);
        activity.passwordTab.setBackgroundResource(R.drawable.ebz_pub_btn_main_1);
        activity.smsCodeLayout.setVisibility(View.GONE);
        activity.passwordLayout.setVisibility(View.VISIBLE);

        // The SMS code from the other tab is cleared from both the field and smsCode, so only one
        // kind of credential stays filled in.
        activity.smsCodeEdit.setText("");
        activity.smsCode = "";
    }
}
