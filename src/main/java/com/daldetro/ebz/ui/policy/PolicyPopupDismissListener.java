/*
 * Closes the activity's menuPopup when the close icon is tapped, reaching the popup through the
 * holder's activity.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class PolicyPopupDismissListener implements View.OnClickListener {

	final PolicyPopupCloseHolder holder;

	PolicyPopupDismissListener(PolicyPopupCloseHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.activity.menuPopup.dismiss();
	}
}
