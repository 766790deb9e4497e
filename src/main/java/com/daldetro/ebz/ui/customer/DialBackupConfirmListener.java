/*
 * Opens the phone dialer with the activity's phone number filled in. ACTION_DIAL only shows the
 * number, so the user still has to place the call.
 */
package com.daldetro.ebz.ui.customer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 确认后打开拨号界面，拨服务中心电话。
 */
class DialBackupConfirmListener implements View.OnClickListener {
	final DialBackupClickListener owner;

	DialBackupConfirmListener(DialBackupClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The number comes from the outer click listener's activity, so its phone field must be
		// set before this button can be pressed.
		owner.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + owner.activity.phone)));
	}
}
