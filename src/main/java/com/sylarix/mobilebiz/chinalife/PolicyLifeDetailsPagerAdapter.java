/*
 * Serves the PolicyLifeDetails pager from its fragmentList and lets that list be replaced,
 * detaching the old fragments first so that every page is built again from the new list.
 */
package com.sylarix.mobilebiz.chinalife;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Iterator;

class PolicyLifeDetailsPagerAdapter extends FragmentPagerAdapter{

	FragmentManager fragmentManager;

	final PolicyLifeDetails details;


	public PolicyLifeDetailsPagerAdapter(PolicyLifeDetails details, FragmentManager fragmentManager){
		super(fragmentManager);
		this.details = details;
		this.fragmentManager = fragmentManager;
	}

	public int getCount()
    {
        return details.fragmentList.size();
    }

	public Fragment getItem(int i)
    {
        return details.fragmentList.get(i);
    }

	public int getItemPosition(Object object)
    {
        // POSITION_NONE tells the pager after notifyDataSetChanged that no current page keeps its
        // place, which forces all pages to be recreated.
        return POSITION_NONE;
    }

	public void setFragments(ArrayList<Fragment> fragments)
    {
        // On the first call the list is still null, so there is nothing to remove.
        if(details.fragmentList != null)
        {
            // remove the old fragments in a single transaction
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Iterator<Fragment> iterator;
            for(iterator = details.fragmentList.iterator(); iterator.hasNext();)
            {
                Fragment fragment = iterator.next();
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
            // Running the transaction at once finishes the removals before the new list is
            // installed. Otherwise FragmentPagerAdapter would reuse a fragment still registered
            // under a position's tag.
            fragmentManager.executePendingTransactions();

        }
        details.fragmentList = fragments;
        notifyDataSetChanged();
    }
	
	
}
