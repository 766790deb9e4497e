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

	public void onPageScrollStateChanged(int i) {
	}

	public void onPageScrolled(int i, float f, int j) {
	}

	public void onPageSelected(int i) {
		activity.tabGroup.check(activity.tabGroup.getChildAt(i).getId());
	}
}
