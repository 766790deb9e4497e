/*
 * Runs ChoiceDialog's adapter refresh on the handler's thread when setItems posts message 100;
 * other codes are ignored.
 */
package com.sylarix.mobile.widget;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

	final ChoiceDialog owner;
	
	RefreshHandler(ChoiceDialog dialog) {
		owner = dialog;
	}
	public void handleMessage(Message message) {
		if (message.what == 100) {
			owner.adapter.notifyDataSetChanged();
		}
	}
	
}
