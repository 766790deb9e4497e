/*
 * Fragment pager adapter that serves the activity's fragments list by position.
 */
package com.sylarix.mobilebiz.chinalife;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class IntegrationPagerAdapter extends FragmentPagerAdapter {
	final ClerkIntegration activity;
	FragmentManager fragmentManager;

	public IntegrationPagerAdapter(ClerkIntegration clerkIntegration, FragmentManager fragmentManager) {
		super(fragmentManager);
		activity = clerkIntegration;
		this.fragmentManager = fragmentManager;
	}

	/**
	 * Left empty, so a fragment is not detached when its page leaves; all fragments stay attached
	 * to the fragment manager.
	 */
	@Override
	public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

	public Fragment getItem(int i) {
		return activity.fragments.get(i);
	}
}
