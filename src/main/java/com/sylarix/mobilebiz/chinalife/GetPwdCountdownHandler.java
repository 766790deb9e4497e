/*
 * Advances the CheungStep3 resend countdown by one on each message, showing the remaining seconds
 * on the send-code button and re-enabling the button once the count is reached.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Message;

class GetPwdCountdownHandler extends Handler {

	final CheungStep3 step;

	GetPwdCountdownHandler(CheungStep3 step) {
		this.step = step;
	}

	@Override
	public void handleMessage(final Message msg) {
		step.secondsLeft++;
		
		// countdownText holds the total as digits; if it is "60" and secondsLeft has just become
		// 1, the button reads 59.
		step.sendCodeButton.setText(String.valueOf(Integer.parseInt(step.countdownText) - step.secondsLeft) + "秒后重新获取密码");
		
		// At the end the task is cancelled, codeSent is cleared and secondsLeft returns to 0, so
		// the next request counts from the start.
		if (step.countdownTimer != null 
				&& step.countdownTask != null 
				&& step.secondsLeft == Integer.parseInt(step.countdownText)) {
			step.countdownTask.cancel();
			step.sendCodeButton.setText("点击获取登录密码");
			step.sendCodeButton.setClickable(true);
			step.codeSent = false;
			step.secondsLeft = 0;
		}
	}
}
