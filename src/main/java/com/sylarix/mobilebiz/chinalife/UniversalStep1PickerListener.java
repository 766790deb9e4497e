/*
 * Shares the activity's shareUrl and title through shareWebpage when choice 0 or 1 is picked,
 * passing false for 0 and true for 1; other choices do nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobilebiz.chinalife.widget.ChoiceCallback;

class UniversalStep1PickerListener implements ChoiceCallback {

		final UniversalStep1 activity;
		
		UniversalStep1PickerListener(UniversalStep1 activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(int which) {
			switch (which) {
			case 0:
				activity.shareWebpage(activity.shareUrl, activity.title, false);
				break;
			case 1:
				activity.shareWebpage(activity.shareUrl, activity.title, true);
				break;
			}
		}
	}
