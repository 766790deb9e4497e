/*
 * Feeds the pager of PensionFinanceActivity straight from the activity's fragments list. The page
 * count and each page are whatever that list holds when asked.
 */
package com.sylarix.mobilebiz.chinalife;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class PensionPagerAdapter extends FragmentPagerAdapter {

	final PensionFinanceActivity activity;
	FragmentManager fragmentManager;

	public PensionPagerAdapter(PensionFinanceActivity activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
		this.fragmentManager = fm;

	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int pos) {
		// pos must lie in 0..size-1. FragmentPagerAdapter calls getItem only when a page is first
		// created, so later list changes at that index are not picked up.
		return activity.fragments.get(pos);

	}

}
