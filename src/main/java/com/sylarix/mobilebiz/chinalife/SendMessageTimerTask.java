/*
 * Timer task that posts a message with what set to 1 to the page's handler, so the work runs on
 * the handler's thread instead of the timer thread.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Message;

import java.util.TimerTask;

class SendMessageTimerTask extends TimerTask {

	final AccidentGetPwd1 page;

	SendMessageTimerTask(AccidentGetPwd1 page) {
		this.page = page;
	}

	@Override
	public void run() {
		Message msg = page.handler.obtainMessage();
		msg.what = 1;
		page.handler.sendMessage(msg);
	}
}
