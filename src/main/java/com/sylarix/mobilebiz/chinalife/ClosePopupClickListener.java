/*
 * Closes the Traffic activity's history dialog on click, with no other effect.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class ClosePopupClickListener implements View.OnClickListener {
		
		final Traffic activity;
		
		ClosePopupClickListener(Traffic activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			activity.historyDialog.dismissChoice();
		}
	}
