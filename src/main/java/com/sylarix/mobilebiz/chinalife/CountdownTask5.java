/*
 * Runs on the Timer's background thread. It only posts a what=1 message to owner.resultHandler, so
 * the UI work happens on that handler's thread.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask5 extends TimerTask {
	
	final PaymentCheck owner;
	
	CountdownTask5(PaymentCheck activity){
		this.owner = activity;
	}

	@Override
	public void run() {
		Message message = owner.resultHandler.obtainMessage();
		message.what = 1;
		owner.resultHandler.sendMessage(message);
	}
}
