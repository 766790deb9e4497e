/*
 * Runs once per CountdownTask4 tick, advancing the shared countdown and updating the get-code
 * label. msg.obj carries the total seconds as a string: with "60" and countdown reaching 59, the
 * label reads 1秒后获取, and at 60 it shows 重新获取.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Message;

class CountdownHandler4 extends Handler {
	final IntegralPaymentPassword2 password;

	CountdownHandler4(IntegralPaymentPassword2 password) {
		this.password = password;
	}

	@Override
	public void handleMessage(Message msg) {
		String message = (String) msg.obj;
		password.countdown += 1;
		if (Integer.parseInt(message) - password.countdown == 0) {
			password.getCodeText.setText("重新获取");
		} else {
			// 每秒显示秒数
			password.getCodeText.setText((Integer.parseInt(message) - password.countdown + "秒后获取"));
		}

		// At the end, the task is cancelled, the label becomes clickable again, and codeSent and
		// countdown reset so the next request starts from zero.
		if (password.timer != null && password.countdownTask != null) {
			if (password.countdown == Integer.parseInt(message)) {
				password.countdownTask.cancel();
				password.getCodeText.setClickable(true);
				password.codeSent = false;
				password.countdown = 0;
			}
		}
	}
}
