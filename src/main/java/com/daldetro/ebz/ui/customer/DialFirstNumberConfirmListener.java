/*
 * Opens the dialer with the first entry of the activity's phones array filled in, without placing
 * the call.
 */
package com.daldetro.ebz.ui.customer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 确认后打开拨号界面，拨第一个号码。
 */
class DialFirstNumberConfirmListener implements View.OnClickListener {
	final DialFirstNumberClickListener owner;

	DialFirstNumberConfirmListener(DialFirstNumberClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The phones array must hold at least one entry, or this index throws
		// ArrayIndexOutOfBoundsException when the button is pressed.
		owner.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + owner.activity.phones[0])));
	}
}
