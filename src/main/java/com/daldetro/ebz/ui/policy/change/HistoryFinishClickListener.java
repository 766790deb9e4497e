/*
 * Closes the dividend history screen when clicked.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class HistoryFinishClickListener implements View.OnClickListener {
	final PolicyHongliHistoryActivity activity;

	HistoryFinishClickListener(
			PolicyHongliHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
