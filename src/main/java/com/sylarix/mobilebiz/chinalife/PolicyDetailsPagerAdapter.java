/*
 * Feeds the PolicyDetails pager from its fragments list and lets that list be replaced, removing
 * the old fragments first so that the pager rebuilds every page.
 */
package com.sylarix.mobilebiz.chinalife;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Iterator;

class PolicyDetailsPagerAdapter extends FragmentPagerAdapter{

	FragmentManager fragmentManager;

	final PolicyDetails details;

	public PolicyDetailsPagerAdapter(PolicyDetails policyDetails, FragmentManager fragmentManager1){
		super(fragmentManager1);
		details = policyDetails;
		fragmentManager = fragmentManager1;
	}

	public int getCount(){
		return details.fragments.size();
	}

	public Fragment getItem(int i){
		return details.fragments.get(i);
	}

	public int getItemPosition(Object object){
		// POSITION_NONE makes notifyDataSetChanged treat every current page as gone, so the pager
		// asks for items again.
		return POSITION_NONE;
	}

	public void setFragments(ArrayList<Fragment> fragments){
		// On the first call the list is null, so there is nothing to remove.
		if (details.fragments != null){
			// remove the old fragments in a single transaction
			FragmentTransaction ft = fragmentManager.beginTransaction();
			Iterator<Fragment> iterator;
			for (iterator = details.fragments.iterator(); iterator.hasNext(); ){
				Fragment fragment      = iterator.next();
				ft.remove(fragment);
			}
			ft.commit();
			// This runs the removal now, before the list swap. FragmentPagerAdapter reuses a
			// fragment still registered under a position's tag, so leftover fragments would show
			// the old pages.
			fragmentManager.executePendingTransactions();
		}
		details.fragments = fragments;
		notifyDataSetChanged();
	}
}
