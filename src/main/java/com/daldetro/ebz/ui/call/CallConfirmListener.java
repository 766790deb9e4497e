/*
 * On click, starts the dialer through the activity held by the parent listener. It uses
 * ACTION_DIAL, so the number is shown but not called automatically.
 */
package com.daldetro.ebz.ui.call;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 确认后打开拨号界面，拨服务专线。
 */
class CallConfirmListener implements View.OnClickListener {
	final CallClickListener parent;

	CallConfirmListener(CallClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:55555")));
	}
}
