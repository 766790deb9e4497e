package com.daldetro.ebz.ui.welcome;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.daldetro.ebz.R;

/**
 * Pages come from the activity's pageViews list, and images from guideImageIds at the same index,
 * so both lists must be the same length.
 */
class GuidePagerAdapter extends PagerAdapter {
	final StartingActivity activity;

	GuidePagerAdapter(StartingActivity paramStartingActivity) {
		activity = paramStartingActivity;
	}

	/**
	 * Removes the stored view for that index and ignores paramObject, which works because
	 * instantiateItem returns that same view.
	 */
	public void destroyItem(ViewGroup paramViewGroup, int paramInt,
			Object paramObject) {
		((ViewPager) paramViewGroup)
				.removeView(this.activity.pageViews.get(paramInt));
	}

	public int getCount() {

		return this.activity.pageViews.size();
	}

	public CharSequence getPageTitle(int paramInt) {
		return super.getPageTitle(paramInt);
	}

	// 实例化一个页卡过程
	public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {

		// The view is added before being returned; isViewFromObject then matches by identity.
		paramViewGroup.addView(this.activity.pageViews.get(paramInt));

		ImageView localImageView = (ImageView) this.activity.pageViews
				.get(paramInt).findViewById(R.id.guide_Image);
		Button btn = (Button) this.activity.pageViews.get(paramInt)
				.findViewById(R.id.enter_btn);
		localImageView
				.setImageResource(this.activity.guideImageIds
						.get(paramInt).intValue());
		// Every page gets an enter listener, so any page's button can close the guide.
		btn.setOnClickListener(new GuideEnterClickListener(this));

		return this.activity.pageViews.get(paramInt);
	}

	public boolean isViewFromObject(View paramView, Object paramObject) {

		return paramView == paramObject;
	}

	public void setPrimaryItem(View paramView, int paramInt,
			Object paramObject) {
		super.setPrimaryItem(paramView, paramInt, paramObject);
	}

	public void setPrimaryItem(ViewGroup paramViewGroup, int paramInt,
			Object paramObject) {
		super.setPrimaryItem(paramViewGroup, paramInt, paramObject);
	}
}
