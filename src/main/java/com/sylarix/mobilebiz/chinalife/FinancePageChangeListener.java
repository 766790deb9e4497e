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

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The page position is used as the child index, so the tab group's children must be in page order.
     */
    public void onPageSelected(int position) {
        int id = activity.tabGroup.getChildAt(position).getId();
        activity.tabGroup.check(id);
    }
}
