/*
 * Keeps the tab group in step with swipes: when the pager selects a page, the radio child at that
 * index is checked, so tabs and pages must line up by index.
 */
package com.sylarix.mobilebiz.chinalife;

import android.support.v4.view.ViewPager;

class ProDetailsPageListener	implements ViewPager.OnPageChangeListener{
	
	final ElectriCoinProDetails details;

    ProDetailsPageListener(ElectriCoinProDetails electriCoinProDetails)
    {
        details = electriCoinProDetails;
    }

    public void onPageScrollStateChanged(int state)
    {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public void onPageSelected(int currentItem)
    {
        // Checking fires ProDetailsRadioListener, which sets the pager to the page it is already
        // on.
        int id = details.tabGroup.getChildAt(currentItem).getId();
        details.tabGroup.check(id);
    }
}
