/*
 * Switches the charge code screen to the service password tab, the mirror of the SMS tab listener.
 * It removes any overlay, swaps the tab backgrounds, shows the password layout and hides the SMS
 * layout, and clears the typed and stored SMS code.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.R;

/** 显示第二个标签的点击 */
class ShowSecondTabListener implements View.OnClickListener {

    final TestCodeChargeActivity activity;

    ShowSecondTabListener(TestCodeChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.removeLoadingView();
        activity.smsTab.setBackgroundResource(R.drawable.tab_invest_mix);
        activity.passwordTab.setBackgroundResource(R.drawable.tab_invest_white);
        activity.smsLayout.setVisibility(View.GONE);
        activity.passwordLayout.setVisibility(View.VISIBLE);
        activity.smsCodeEdit.setText("");
        activity.smsCode = "";
    }
}
