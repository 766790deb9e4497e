/*
 * Switches a PolicyDetailsFragment between five page views: the checked radio id picks one view to
 * show and hides the other four. It uses the same ids that PolicyDetailsCheckedListener maps to
 * pager positions.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.RadioGroup;

class PolicyDetailsVisibilityListener implements RadioGroup.OnCheckedChangeListener{

	final PolicyDetailsFragment fragment;

	PolicyDetailsVisibilityListener(PolicyDetailsFragment policyDetailsFragment){
		fragment = policyDetailsFragment;
	}

	/**
	 * page1View to page5View must all exist by the time the group first reports a change, because
	 * every known id touches all five views.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // For each known radio id, its page view is set to VISIBLE and the other four to GONE; an
        // unknown id changes nothing.
        switch(checkedId)
        {
        default:
            break;

        case R.id.policy_details_checked_listener: 
            // GONE, unlike INVISIBLE, takes the hidden pages out of the layout, so they occupy no
            // space next to the visible page.
            fragment.page1View.setVisibility(View.VISIBLE);
            fragment.page2View.setVisibility(View.GONE);
            fragment.page3View.setVisibility(View.GONE);
            fragment.page4View.setVisibility(View.GONE);
            fragment.page5View.setVisibility(View.GONE);
            break;

        case R.id.policy_details_checked_listener_2: 
            fragment.page2View.setVisibility(View.VISIBLE);
            fragment.page1View.setVisibility(View.GONE);
            fragment.page3View.setVisibility(View.GONE);
            fragment.page4View.setVisibility(View.GONE);
            fragment.page5View.setVisibility(View.GONE);
            break;

        case R.id.policy_details_checked_listener_3: 
            // For example, policy_details_checked_listener_3 shows page3View and hides pages 1, 2,
            // 4 and 5.
            fragment.page3View.setVisibility(View.VISIBLE);
            fragment.page1View.setVisibility(View.GONE);
            fragment.page2View.setVisibility(View.GONE);
            fragment.page4View.setVisibility(View.GONE);
            fragment.page5View.setVisibility(View.GONE);
            break;

        case R.id.policy_details_checked_listener_4: 
            fragment.page4View.setVisibility(View.VISIBLE);
            fragment.page1View.setVisibility(View.GONE);
            fragment.page2View.setVisibility(View.GONE);
            fragment.page3View.setVisibility(View.GONE);
            fragment.page5View.setVisibility(View.GONE);
            break;

        case R.id.policy_details_checked_listener_5: 
            // Adding a page means adding a new case here and an extra GONE call in every existing
            // case; otherwise the new view is never hidden.
            fragment.page5View.setVisibility(View.VISIBLE);
            fragment.page1View.setVisibility(View.GONE);
            fragment.page2View.setVisibility(View.GONE);
            fragment.page3View.setVisibility(View.GONE);
            fragment.page4View.setVisibility(View.GONE);
            break;
        }
    }
	
}
