/*
 * Reloads the dividend notice web page when a message with what equal to 0 arrives on this
 * handler.
 */
package com.daldetro.ebz.ui.policy.change;

import android.os.Handler;
import android.os.Message;

class TongzhishuRefreshHandler extends Handler {

	final PolicyHongliTongzhishuActivity activity;

	TongzhishuRefreshHandler(
			PolicyHongliTongzhishuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// The normal dispatch runs first. A Runnable posted here also carries what 0, so it
		// triggers a reload as well.
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 0:
			activity.loadWebPage();
			break;
		default:
			break;
		}
	}
}
