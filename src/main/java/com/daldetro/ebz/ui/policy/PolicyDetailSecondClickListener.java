/*
 * Selects section 1 of PolicyDetailMessageActivity. If SessionData is not loaded yet, it shows the
 * loading dialog, and PolicyDetailMessageHandler toggles the section when it closes that dialog.
 * Otherwise it toggles the section at once.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.SessionData;

class PolicyDetailSecondClickListener implements View.OnClickListener {
	
	final PolicyDetailMessageActivity activity;
	
	PolicyDetailSecondClickListener(PolicyDetailMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.selectedIndex = 1;
		
		if(!SessionData.loaded) {
			activity.showLoadingDialog();
		} else {
			activity.toggleSection(activity.selectedIndex);
		}
	}
}
