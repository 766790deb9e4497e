/*
 * Shares the activity's shareUrl and title through shareWebpage when item 0 or 1 is chosen,
 * passing false for 0 and true for 1; other items do nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.ItemChooseListener;

class UniversalStep1SelectListener implements ItemChooseListener {

		final UniversalStep1 activity;
		
		UniversalStep1SelectListener(UniversalStep1 activity) {
			this.activity = activity;
		}
		
		@Override
		public void onItemChosen(int which) {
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
