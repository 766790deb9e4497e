/*
 * Drives a per-second countdown on a send-code button: each handled message adds one to
 * accidentCustom.countdownSeconds and relabels the button with the seconds left, computed as the
 * total (sent as a numeric String in msg.obj) minus that count. For example, a total of "60" after
 * three messages shows "57秒后获取".
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class AccidentCustomCountdownHandler extends Handler {

	final AccidentCustom accidentCustom;

	AccidentCustomCountdownHandler(final AccidentCustom accidentCustom) {
		super();
		this.accidentCustom = accidentCustom;
	}

	@Override
	public void handleMessage(Message msg) {
		String total = (String) msg.obj;
		accidentCustom.countdownSeconds++;
		if (Integer.parseInt(total) - accidentCustom.countdownSeconds == 0) {
			accidentCustom.sendCodeButton.setText("重新获取");
		} else {
			accidentCustom.sendCodeButton.setText(String.valueOf((Integer.parseInt(total) - accidentCustom.countdownSeconds)) + "秒后获取");
		}

		// At zero the label changes to "重新获取", but the button is re-enabled and the count reset
		// only when countdownTimer and selectListener are both non-null.
		if (accidentCustom.countdownTimer != null && accidentCustom.selectListener != null && (Integer.parseInt(total) - accidentCustom.countdownSeconds) == 0) {
			accidentCustom.selectListener.cancel();
			accidentCustom.sendCodeButton.setClickable(true);
			accidentCustom.countdownSeconds = 0;
			accidentCustom.sendCodeButton.setBackgroundColor(Color.parseColor("#03bb78"));
		}

	}

}
