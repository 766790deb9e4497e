/*
 * Keeps the finance screen's pager in step with its three tab radio buttons, mapping rb_info,
 * rb_chart and rb_file to pages 0, 1 and 2.
 */
package com.sylarix.mobilebiz.chinalife;

import android.widget.RadioGroup;

class FinanceTabCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final PensionFinanceActivity activity;

    FinanceTabCheckListener(PensionFinanceActivity pensionFinanceActivity) {
        activity = pensionFinanceActivity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_info:
                activity.currentTab = 0;
                break;
            case R.id.rb_chart:
                activity.currentTab = 1;
                break;
            case R.id.rb_file:
                activity.currentTab = 2;
                break;
        }
        // An unknown id leaves currentTab as it was, so the pager is set to the last known tab.
        activity.viewPager.setCurrentItem(activity.currentTab);
    }
}
