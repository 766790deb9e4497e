/*
 * Switches the verification screen to its first tab, the SMS-code entry. It highlights smsTab,
 * dims passwordTab, shows smsCodeLayout and hides passwordLayout.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;
import com.daldetro.ebz.R;

class PolicyTestCodeTabOneClickListener implements View.OnClickListener {
    final TestCodeChangeActivity activity;

    PolicyTestCodeTabOneClickListener(TestCodeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.removeOverlay();
        activity.smsTab.setBackgroundResource(R.drawable.ebz_pub_btn_main_1);
        activity.passwordTab.setBackgroundResource(R.drawable.ebz_pub_btn_main_0);
        activity.smsCodeLayout.setVisibility(View.VISIBLE);
        activity.passwordLayout.setVisibility(View.GONE);

        // The password from the other tab is cleared from both the field and servicePassword, so
        // only one kind of credential stays filled in.
        activity.passwordEdit.setText("");
        activity.servicePassword = "";
    }
}
