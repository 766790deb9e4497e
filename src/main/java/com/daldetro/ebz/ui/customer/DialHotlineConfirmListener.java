/*
 * Opens the dialer with the phone field of the outer listener's owner filled in. The user still
 * places the call.
 */
package com.daldetro.ebz.ui.customer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 确认后打开拨号界面，拨服务中心电话。
 */
class DialHotlineConfirmListener implements View.OnClickListener {
	final DialHotlineClickListener owner;

	DialHotlineConfirmListener(DialHotlineClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Both startActivity and phone are reached through owner.owner, so the outer listener's
		// owner must be set before this runs.
		owner.owner.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + owner.owner.phone)));
	}
}
