/*
 * Updates the claim group's header when its tab host switches tabs: the tab tag picks one of two
 * fixed titles and decides which of the two side indicators gets the selected drawable.
 */
package com.daldetro.ebz.ui.claim;

import android.widget.TabHost;

class ClaimGroupTabChangeListener implements android.widget.TabHost.OnTabChangeListener {
    final ClaimActivityGroup group;

    ClaimGroupTabChangeListener(ClaimActivityGroup claimActivityGroup)
    {
        group = claimActivityGroup;
    }

    @Override
    public void onTabChanged(String s)
    {
        // Tags other than "left" and "right" leave the title and indicators unchanged, and testing
        // equals on the literal lets a null tag fall through without throwing.
        if("left".equals(s))
        {
            group.titleView.setText("\u6211\u7684\u7406\u8d54\u67e5\u8be2");
            group.leftIndicator.setBackgroundResource(com.daldetro.ebz.R.drawable.ic_sidebar_left_black_selected);
            group.rightIndicator.setBackgroundResource(com.daldetro.ebz.R.drawable.ic_sidebar_right_white);
        } else
        if("right".equals(s))
        {
            group.titleView.setText("\u5176\u5b83\u7406\u8d54\u67e5\u8be2");
            group.rightIndicator.setBackgroundResource(com.daldetro.ebz.R.drawable.ic_sidebar_right_black_selected);
            group.leftIndicator.setBackgroundResource(com.daldetro.ebz.R.drawable.ic_sidebar_left_black);
            return;
        }
    }
}
