/*
 * Keeps the activity group's title and two tab indicators in step with the selected tab: "left"
 * shows the login title and "right" the register title, each swapping both indicator backgrounds;
 * any other tab id changes nothing.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.widget.TabHost;

import com.daldetro.ebz.R;

class TabChangeListener implements TabHost.OnTabChangeListener {
    final LoginManagerActivityGroup activity;

    TabChangeListener(LoginManagerActivityGroup activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        if ("left".equals(tabId)) {
            activity.titleView.setText("登录");
            activity.leftIndicator
                    .setBackgroundResource(R.drawable.tab_left_indicator_left);
            activity.rightIndicator
                    .setBackgroundResource(R.drawable.tab_right_indicator_right);
        } else if ("right".equals(tabId)) {
            // SwitchTabClickListener compares the title against this exact text to decide whether
            // to message the register screen.
            activity.titleView.setText("注册");
            activity.rightIndicator
                    .setBackgroundResource(R.drawable.tab_right_indicator_left);
            activity.leftIndicator
                    .setBackgroundResource(R.drawable.tab_left_indicator_right);
        }
    }
}
