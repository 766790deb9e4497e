/*
 * On message code 1, opens the class at targetActivities[position] and finishes ToulanActivity;
 * other codes only reach the base Handler. position must be a valid index.
 */
package com.daldetro.ebz.ui.welcome;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class RedirectHandler extends Handler {
	final ToulanActivity activity;
	
	 RedirectHandler(ToulanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.startActivity(new Intent(this.activity, this.activity.targetActivities[this.activity.position]));
			this.activity.finish();
		}
		super.handleMessage(msg);
	}
}
