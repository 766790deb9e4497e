/*
 * Maps the three radio buttons to tabs 0, 1 and 2, stores the choice in currentTab and moves the
 * pager there; an unknown id re-selects the stored tab.
 */
package com.sylarix.mobilebiz.chinalife;

import android.widget.RadioGroup;

class IntegrationRadioListener implements RadioGroup.OnCheckedChangeListener {
	final ClerkIntegration activity;

	IntegrationRadioListener(ClerkIntegration clerkIntegration) {
		activity = clerkIntegration;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.clerk_space_radio_listener:
			activity.currentTab = 0;
			break;
		case R.id.clerk_space_radio_listener_2:
			activity.currentTab = 1;
			break;
		case R.id.clerk_space_radio_listener_3:
			activity.currentTab = 2;
			break;
		}
		activity.viewPager.setCurrentItem(activity.currentTab);
	}
}
