/*
 * Keeps the two tab header backgrounds of the find-password manager in step with the selected tab.
 * The selected side gets its _1 drawable and the other side its _0 drawable.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.widget.TabHost;
import com.daldetro.ebz.R;

/**
 * Tab change listener for find password tabs.
 */
class FindPwdTabChangeListener implements TabHost.OnTabChangeListener {
    final FindUserPwdManagerActivity activity;

    FindPwdTabChangeListener(FindUserPwdManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Tab ids other than "left" and "right" leave both backgrounds as they are.
        if ("left".equals(tabId)) {
            activity.leftTabView.setBackgroundResource(R.drawable.ebz_change_left_1);
            activity.rightTabView.setBackgroundResource(R.drawable.ebz_change_right_0);
        } else if ("right".equals(tabId)) {
            activity.rightTabView.setBackgroundResource(R.drawable.ebz_change_right_1);
            activity.leftTabView.setBackgroundResource(R.drawable.ebz_change_left_0);
        }
    }
}
