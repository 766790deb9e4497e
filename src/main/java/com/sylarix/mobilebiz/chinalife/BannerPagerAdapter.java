/*
 * Pager adapter whose pages are the activity's bannerViews list itself; each page view is its own
 * key object, added to the pager when shown, removed when destroyed, and given a fresh click
 * listener bound to its position each time it is instantiated.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class BannerPagerAdapter extends PagerAdapter {
	final ChinaLifeActivity activity;

	BannerPagerAdapter(ChinaLifeActivity chinaLifeActivity) {
		activity = chinaLifeActivity;
	}

	public void destroyItem(View view, int i, Object obj) {
		((ViewPager) view).removeView(activity.bannerViews.get(i));
	}

	public void finishUpdate(View view) {
	}

	public int getCount() {
		return activity.bannerViews.size();
	}

	public Object instantiateItem(View view, int i) {
		View bannerView = activity.bannerViews.get(i);
		bannerView.setOnClickListener(new BannerClickListener(this, i));
		((ViewPager) view).addView(bannerView, 0);
		return activity.bannerViews.get(i);
	}

	/**
	 * Identity check works because instantiateItem returns the view itself as the key.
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
