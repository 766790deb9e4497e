/*
 * Keeps the PolicyDetails pager in step with its radio group: each of five radio ids maps to a
 * page index, which is stored in currentPage and then shown.
 */
package com.sylarix.mobilebiz.chinalife;

import android.widget.RadioGroup;

class PolicyDetailsCheckedListener implements RadioGroup.OnCheckedChangeListener{

	final PolicyDetails details;

	PolicyDetailsCheckedListener(PolicyDetails policyDetails){
		details = policyDetails;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch(checkedId)
        {
        default:
            break;

        case R.id.policy_details_checked_listener: 
            details.currentPage = 0;
            break;

        case R.id.policy_details_checked_listener_2: 
            details.currentPage = 1;
            break;

        // For example, checking policy_details_checked_listener_3 sets currentPage to 2 and moves
        // the pager to its third page.
        case R.id.policy_details_checked_listener_3: 
            details.currentPage = 2;
            break;

        case R.id.policy_details_checked_listener_4: 
            details.currentPage = 3;
            break;

        case R.id.policy_details_checked_listener_5: 
            details.currentPage = 4;
            break;
        }
        // An unknown id leaves currentPage unchanged, so this line just reselects the page already
        // stored.
        details.pager.setCurrentItem(details.currentPage);
    }
	
}
