/*
 * Runs on the timer's thread and hands control back to the activity by posting an empty message
 * with code 1 to its handler.
 */
package com.daldetro.ebz.ui.welcome;

import android.os.Message;

import java.util.TimerTask;

class DelayedRedirectTask extends TimerTask {
	final ToulanActivity activity;
	
   DelayedRedirectTask(ToulanActivity activity) {
	this.activity = activity;
}

public void run() {
	   Message message = new Message();
	     message.what = 1;
	     this.activity.handler.sendEmptyMessage(message.what);
	}
}
