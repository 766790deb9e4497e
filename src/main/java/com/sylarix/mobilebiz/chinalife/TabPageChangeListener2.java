/*
 * Keeps the PolicyLifeDetails tab group in step with its ViewPager by checking the tab at the
 * selected page's index.
 */
package com.sylarix.mobilebiz.chinalife;

import android.support.v4.view.ViewPager;

/**
 * 翻页时选中对应的标签
 */
class TabPageChangeListener2 implements ViewPager.OnPageChangeListener {
	final PolicyLifeDetails details;

	TabPageChangeListener2(PolicyLifeDetails details) {
		this.details = details;
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
		// The group's children must be exactly the tabs, in page order, for index i to find the
		// right one.
		details.tabGroup.check(details.tabGroup.getChildAt(position).getId());
	}
}
