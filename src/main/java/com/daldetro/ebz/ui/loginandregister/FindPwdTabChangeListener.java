package com.daldetro.ebz.ui.loginandregister;

import android.widget.TabHost;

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
        if ("left".equals(tabId)) {
            activity.leftTabView.setBackgroundResource(2130837809);
            activity.rightTabView.setBackgroundResource(2130837811);
        } else if ("right".equals(tabId)) {
            activity.rightTabView.setBackgroundResource(2130837813);
            activity.leftTabView.setBackgroundResource(2130837807);
        }
    }
}
