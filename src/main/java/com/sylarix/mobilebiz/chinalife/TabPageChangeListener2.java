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

	public void onPageScrollStateChanged(int i) {
	}

	public void onPageScrolled(int i, float f, int j) {
	}

	public void onPageSelected(int i) {
		details.tabGroup.check(details.tabGroup.getChildAt(i).getId());
	}
}
