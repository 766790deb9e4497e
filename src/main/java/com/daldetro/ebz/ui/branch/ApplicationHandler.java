/*
 * Runs as the activity's messageHandler: message 0, sent by ApplicationCallback once params are
 * appended to url, reloads the web view, and other codes are ignored.
 */
package com.daldetro.ebz.ui.branch;

import android.os.Handler;
import android.os.Message;

class ApplicationHandler extends Handler{

	final FengongsiApplicationActivity activity;
	ApplicationHandler(FengongsiApplicationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 0:
			activity.reloadWebView();
			break;
		default:
			break;
		}
	}
}
