package com.sylarix.mobilebiz.chinalife;

import android.widget.RadioGroup;

/**
 * Keeps the ViewPager in step with the three tabs. Unknown ids keep the current page but still
 * call setCurrentItem.
 */
class ProDetailsRadioListener	implements android.widget.RadioGroup.OnCheckedChangeListener{

	final ElectriCoinProDetails details;

    ProDetailsRadioListener(ElectriCoinProDetails electriccoinprodetails)
    {
        details = electriccoinprodetails;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch(checkedId)
        {
        default:
            break;

        case 2131231058: 
            details.currentPage = 0;
            break;

        case 2131231059: 
            details.currentPage = 1;
            break;

        case 2131231060: 
            details.currentPage = 2;
            break;
        }
        details.viewPager.setCurrentItem(details.currentPage);
    }
}
