/*
 * Waits a set number of milliseconds on the thread that runs it, then sends a what=1 message
 * carrying a view to the activity's animHandler.
 */
package com.daldetro.ebz.ui.welcome;

import android.os.Message;
import android.view.View;

class DelayedMessageRunnable implements Runnable{
	final MainActivityNew2 activity;
	private final long delayMillis;
	private final View view;
	
	DelayedMessageRunnable(MainActivityNew2 activity, long delayMillis, View view) {
		this.activity = activity;
		this.delayMillis = delayMillis;
		this.view = view;
	}
	
	public void run() {
		try {
			// If the sleep is interrupted, no message is sent.
			Thread.sleep(delayMillis);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = view;
			activity.animHandler.sendMessage(msg);
		} catch (InterruptedException e) {
		}
	}
}
