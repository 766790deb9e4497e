/*
 * Pages the details screen's fragments list in order; count and items are read live from that
 * list. The fm field keeps the manager also given to the superclass.
 */
package com.sylarix.mobilebiz.chinalife;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ProDetailsPagerAdapter extends FragmentPagerAdapter {
	FragmentManager fm;
	final ElectriCoinProDetails details;

	public ProDetailsPagerAdapter(
			ElectriCoinProDetails electriCoinProDetails, FragmentManager fm) {
		super(fm);
		details = electriCoinProDetails;
		this.fm = fm;
	}

	public int getCount() {
		return details.fragments.size();
	}

	public Fragment getItem(int i) {
		return details.fragments.get(i);
	}
}
