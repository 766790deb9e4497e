package com.sylarix.mobilebiz.chinalife;

import android.support.v4.view.ViewPager;

class FinancePageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Holds the tab group whose children map one to one onto pages.
     */
    final PensionFinanceActivity activity;

    FinancePageChangeListener(PensionFinanceActivity pensionFinanceActivity) {
        activity = pensionFinanceActivity;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    /**
     * Page index i is used as the child index, so the tab group's children must be in page order.
     */
    public void onPageSelected(int i) {
        int j = activity.tabGroup.getChildAt(i).getId();
        activity.tabGroup.check(j);
    }
}
