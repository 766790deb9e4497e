/*
 * Pages the activity's pageViews list in a ViewPager and uses each view itself as the page key.
 * When a page is instantiated, it gets the image from guideImageIds at the same index and an enter
 * button that uses GuideEnterClickListener. The two lists are read by the same index, so
 * guideImageIds needs at least as many entries as pageViews.
 */
package com.daldetro.ebz.ui.welcome;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.daldetro.ebz.R;

class GuidePagerAdapter extends PagerAdapter {
	final StartingActivity activity;

	GuidePagerAdapter(StartingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Removes the stored view for that index and ignores object, which works because
	 * instantiateItem returns that same view.
	 */
	public void destroyItem(ViewGroup container, int position,
			Object object) {
		((ViewPager) container)
				.removeView(this.activity.pageViews.get(position));
	}

	public int getCount() {

		return this.activity.pageViews.size();
	}

	public CharSequence getPageTitle(int position) {
		return super.getPageTitle(position);
	}

	// 实例化一个页卡过程
	public Object instantiateItem(ViewGroup container, int position) {

		// The same view instance is added here and returned below, so isViewFromObject's identity
		// check matches it and destroyItem can remove it by index.
		container.addView(this.activity.pageViews.get(position));

		ImageView imageView = (ImageView) this.activity.pageViews
				.get(position).findViewById(R.id.guide_Image);
		Button btn = (Button) this.activity.pageViews.get(position)
				.findViewById(R.id.enter_btn);
		imageView
				.setImageResource(this.activity.guideImageIds
						.get(position).intValue());
		// A new listener is set each time the page is instantiated, which replaces any earlier
		// one.
		btn.setOnClickListener(new GuideEnterClickListener(this));

		return this.activity.pageViews.get(position);
	}

	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}

	public void setPrimaryItem(View view, int position,
			Object object) {
		super.setPrimaryItem(view, position, object);
	}

	public void setPrimaryItem(ViewGroup parent, int position,
			Object object) {
		super.setPrimaryItem(parent, position, object);
	}
}
