package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.common.SessionData;

/**
 * Tab 2 click listener: selects the second tab and shows its detail, or the dialog when not loaded.
 */
class PolicyDetailTab2Listener implements View.OnClickListener {
	final MianPolicyDetailMessageActivity activity;

	PolicyDetailTab2Listener(MianPolicyDetailMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The index is set before the loaded check, so the tab stays selected even when only the
		// dialog appears.
		this.activity.selectedIndex = 2;
		if (SessionData.loaded) {
			// Shows detail for tab 2 only once the session data has loaded.
			this.activity.showPolicyDetail(2);
			return;
		} else
			this.activity.showDialog();
	}
}
