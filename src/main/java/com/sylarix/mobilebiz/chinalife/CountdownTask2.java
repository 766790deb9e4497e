/*
 * Timer tick for CheungStep3: each run posts a message with what set to 1 to the step's
 * timerHandler, so the countdown's UI work runs on that handler's thread.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask2 extends TimerTask {

	final CheungStep3 step;

	CountdownTask2(CheungStep3 step) {
		this.step = step;
	}
	
	@Override
	public void run() {
		Message message = step.timerHandler.obtainMessage();
		message.what = 1;
		step.timerHandler.sendMessage(message);
	}

}
