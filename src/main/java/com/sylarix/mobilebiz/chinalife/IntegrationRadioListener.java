package com.sylarix.mobilebiz.chinalife;

import android.widget.RadioGroup;

class IntegrationRadioListener implements RadioGroup.OnCheckedChangeListener {
	final ClerkIntegration activity;

	IntegrationRadioListener(ClerkIntegration clerkIntegration) {
		activity = clerkIntegration;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// These three ids are matched to tabs 0, 1 and 2; any other id keeps the current tab.
		switch (checkedId) {
		case 2131231071:
			activity.currentTab = 0;
			break;
		case 2131231072:
			activity.currentTab = 1;
			break;
		case 2131231073:
			activity.currentTab = 2;
			break;
		}
		activity.viewPager.setCurrentItem(activity.currentTab);
	}
}
