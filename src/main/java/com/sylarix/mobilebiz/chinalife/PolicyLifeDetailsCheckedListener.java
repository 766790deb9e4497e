/*
 * Moves the PolicyLifeDetails content pager to the page chosen in its radio group, mapping four
 * radio ids to indices 0 to 3 through currentPage.
 */
package com.sylarix.mobilebiz.chinalife;

import android.widget.RadioGroup;

class PolicyLifeDetailsCheckedListener implements RadioGroup.OnCheckedChangeListener{

	final PolicyLifeDetails details;

	PolicyLifeDetailsCheckedListener(PolicyLifeDetails policyLifeDetails){
		details = policyLifeDetails;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch(checkedId)
        {
        // Any other id, including policy_details_checked_listener_5, keeps the old currentPage, so
        // the pager stays where it was.
        default:
            break;

        case R.id.policy_details_checked_listener: 
            details.currentPage = 0;
            break;

        case R.id.policy_details_checked_listener_2: 
            details.currentPage = 1;
            break;

        case R.id.policy_details_checked_listener_3: 
            details.currentPage = 2;
            break;

        case R.id.policy_details_checked_listener_4: 
            details.currentPage = 3;
            break;
        }
        details.contentPager.setCurrentItem(details.currentPage);
    }
	
	
}
