/*
 * Click handler that resets the owning activity's page value to "1" and reloads its apply info
 * from that page.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class ApplyInfoRefreshClickListener implements View.OnClickListener {
	
	final PolicyApplyInfoActivity activity;
	
	ApplyInfoRefreshClickListener(PolicyApplyInfoActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Set on the activity, not only passed in, so the activity's own state also shows the
		// reset.
		activity.pageSize = "1";
		activity.loadApplyInfo(activity.pageSize);
	}
}
