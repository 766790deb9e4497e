/*
 * Timer task that, on each run on the Timer thread, posts the total seconds string to the popup's
 * handler, so the button is updated on the handler's thread.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask3 extends TimerTask{
	
	final InsuranceApplyPopup popup;
	private String code;

	public CountdownTask3(InsuranceApplyPopup insuranceApplyPopup, String code) {
		popup = insuranceApplyPopup;
		this.code = code;
	}

	public void run() {
		Message msg = popup.handler.obtainMessage();
		msg.obj = code;
		popup.handler.sendMessage(msg);
	}
}
