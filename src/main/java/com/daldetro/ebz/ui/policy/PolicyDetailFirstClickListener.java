/*
 * Selects section 0 of PolicyDetailMessageActivity. If SessionData is not loaded yet, it shows the
 * loading dialog, and PolicyDetailMessageHandler toggles the stored index when it dismisses that
 * dialog. Otherwise it toggles the section at once.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.SessionData;

class PolicyDetailFirstClickListener implements View.OnClickListener {
	
	final PolicyDetailMessageActivity activity;
	
	PolicyDetailFirstClickListener(PolicyDetailMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.selectedIndex = 0;
		if(!SessionData.loaded) {
			activity.showLoadingDialog();
		} else {
			activity.toggleSection(activity.selectedIndex);
		}
	}
}
