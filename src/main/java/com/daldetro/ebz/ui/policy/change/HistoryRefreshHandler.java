/*
 * Reloads the dividend history web page when a message with what equal to 0 arrives on this
 * handler.
 */
package com.daldetro.ebz.ui.policy.change;

import android.os.Handler;
import android.os.Message;

class HistoryRefreshHandler extends Handler {

	final PolicyHongliHistoryActivity activity;

	HistoryRefreshHandler(
			PolicyHongliHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// The normal dispatch runs first. A Runnable posted here also arrives with what 0, so it
		// triggers a reload too.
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
