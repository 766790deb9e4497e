/*
 * Pager adapter backed directly by the activity's pageViews list: getCount reads its size, and
 * each page view is added to the pager when instantiated, removed when destroyed, and serves as
 * its own key.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class IntroducePagerAdapter extends PagerAdapter {
	final ChinalifeIntroduceActivity activity;

	IntroducePagerAdapter(ChinalifeIntroduceActivity chinalifeIntroduceActivity) {
		activity = chinalifeIntroduceActivity;
	}

	public void destroyItem(View view, int i, Object obj) {
		((ViewPager) view).removeView(activity.pageViews.get(i));
	}

	public void finishUpdate(View view) {
	}

	public int getCount() {
		return activity.pageViews.size();
	}

	public Object instantiateItem(View view, int i) {
		((ViewPager) view).addView(activity.pageViews.get(i), 0);
		return activity.pageViews.get(i);
	}

	/**
	 * Identity comparison matches because instantiateItem returns the view itself.
	 */
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
	}

	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View view) {
	}
}
