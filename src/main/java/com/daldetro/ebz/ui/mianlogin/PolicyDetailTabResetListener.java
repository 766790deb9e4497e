/*
 * Clears the tab selection and refreshes the detail view when session data is loaded. Otherwise it
 * shows the activity's dialog.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.common.SessionData;

class PolicyDetailTabResetListener implements View.OnClickListener {
	final MianPolicyDetailMessageActivity activity;

	PolicyDetailTabResetListener(MianPolicyDetailMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// -1 is set before the loaded check, so the selection is cleared even when only the dialog
		// appears.
		this.activity.selectedIndex = -1;
		if (SessionData.loaded) {
			this.activity.refreshView();
			return;
		} else
			this.activity.showDialog();
	}
}
