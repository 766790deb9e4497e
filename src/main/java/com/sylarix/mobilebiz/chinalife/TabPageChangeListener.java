/*
 * Keeps the ClerkIntegration tab group in step with its ViewPager by checking the tab at the
 * selected page's index.
 */
package com.sylarix.mobilebiz.chinalife;

import android.support.v4.view.ViewPager;

/**
 * 我的积分：翻页时选中对应的标签（标签组的子视图与页面一一对应）
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final ClerkIntegration activity;

	TabPageChangeListener(ClerkIntegration clerkIntegration) {
		activity = clerkIntegration;
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
		// A page index beyond the group's children makes getChildAt return null and this line
		// fail.
		activity.tabGroup.check(activity.tabGroup.getChildAt(position).getId());
	}
}
