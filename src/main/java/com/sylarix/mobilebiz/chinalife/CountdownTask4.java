/*
 * Timer task that posts its fixed message string to the activity's handler on each run, so the
 * countdown's UI updates happen on the handler's thread and not on the timer thread.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask4 extends TimerTask {
	final IntegralPaymentPassword2 password;
	private String message;

	public CountdownTask4(IntegralPaymentPassword2 password, String message) {
		this.password = password;
		this.message = message;
	}

	@Override
	public void run() {
		Message msg = password.handler.obtainMessage();
		msg.obj = message;
		password.handler.sendMessage(msg);
	}
}
