/*
 * Reveals the reporter, accident-person and accident sections of the confirm screen, with their
 * arrow animations, on the first global layout.
 */
package com.daldetro.ebz.ui.claim;

import android.view.View;
import android.view.ViewTreeObserver;

	class InfoConfirmLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
		final ClaimInfoConfirmActivity activity;
		
		InfoConfirmLayoutListener(ClaimInfoConfirmActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onGlobalLayout() {
			// Global layout fires again on every relayout, so the activity's layoutMeasured flag
			// limits the reveal to a single run.
			if(!activity.layoutMeasured){
				activity.reporterLayout.setVisibility(View.VISIBLE);
				activity.showAnimation(activity.reporterArrow);
				activity.accidentPersonLayout.setVisibility(View.VISIBLE);
				activity.showAnimation(activity.accidentPersonArrow);
				activity.accidentLayout.setVisibility(View.VISIBLE);
				activity.showAnimation(activity.accidentArrow);
				activity.layoutMeasured = true;
			}
		}
	}
