/*
 * Switches the charge code screen to the SMS code tab. It removes any overlay being shown, swaps
 * the tab backgrounds, shows the SMS layout and hides the password layout, and clears both the
 * typed and the stored service password.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.R;

/** 显示第一个标签的点击 */
class ShowFirstTabListener implements View.OnClickListener {

    final TestCodeChargeActivity activity;

    ShowFirstTabListener(TestCodeChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.removeLoadingView();
        activity.smsTab.setBackgroundResource(R.drawable.tab_invest_white);
        activity.passwordTab.setBackgroundResource(R.drawable.tab_invest_mix);
        activity.smsLayout.setVisibility(View.VISIBLE);
        activity.passwordLayout.setVisibility(View.GONE);
        activity.passwordEdit.setText("");
        activity.servicePassword = "";
    }
}
