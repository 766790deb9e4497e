/*
 * Runs one countdown tick. It counts up and shows the seconds left until the get-code button comes
 * back.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 验证码倒计时消息处理器
 * */
class CountdownHandler5 extends Handler {

	final PaymentCheck owner;

	CountdownHandler5(PaymentCheck activity) {
		this.owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The count goes up and the display shows countdownSeconds minus the count. With "60", the
		// first tick shows "59秒后获取".
		owner.countdownValue = owner.countdownValue + 1;
		owner.countdownText.setText(String.valueOf((Integer.parseInt(owner.countdownSeconds) - owner.countdownValue)) + "秒后获取");
		// countdownSeconds is parsed on every tick, so text that is not a number throws
		// NumberFormatException.
		if ((Integer.parseInt(owner.countdownSeconds) - owner.countdownValue) == 0) {
			// At zero, the count is reset for the next request, the button is shown again and the
			// timer task is cancelled.
			owner.countdownValue = 0;
			owner.getCodeButton.setVisibility(View.VISIBLE);
			owner.countdownText.setVisibility(View.GONE);
			owner.countdownTask.cancel();
		}
	}
}
