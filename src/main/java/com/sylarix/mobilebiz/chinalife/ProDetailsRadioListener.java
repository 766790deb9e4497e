/*
 * Maps the three tab buttons to pages 0, 1 and 2, stores the page in currentPage and moves the
 * pager there. Any other checked id leaves currentPage unchanged, and the pager is still set to
 * it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.widget.RadioGroup;

class ProDetailsRadioListener	implements android.widget.RadioGroup.OnCheckedChangeListener{

	final ElectriCoinProDetails details;

    ProDetailsRadioListener(ElectriCoinProDetails electriCoinProDetails)
    {
        details = electriCoinProDetails;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch(checkedId)
        {
        default:
            break;

        case R.id.item1: 
            details.currentPage = 0;
            break;

        case R.id.item2: 
            details.currentPage = 1;
            break;

        case R.id.item3: 
            details.currentPage = 2;
            break;
        }
        details.viewPager.setCurrentItem(details.currentPage);
    }
}
