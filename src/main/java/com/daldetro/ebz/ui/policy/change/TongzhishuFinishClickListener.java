/*
 * Closes the dividend notice screen when clicked.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class TongzhishuFinishClickListener implements View.OnClickListener {
	final PolicyHongliTongzhishuActivity activity;

	TongzhishuFinishClickListener(
			PolicyHongliTongzhishuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
