/*
 * Handler that drives the send-code countdown on AccidentCustomNew. Each message carries the total
 * seconds as a string, countdown counts the messages received, and sendCodeButton shows the time
 * left.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

/** 倒计时
 * 有关时间处理的方法，获取发送验证码按钮，给按钮赋值，并且设置点击、背景等 */
class CountdownHandler extends Handler {
	final AccidentCustomNew accidentCustomNew;
	
	CountdownHandler(AccidentCustomNew accidentCustomNew) {
		this.accidentCustomNew = accidentCustomNew;
	}

	@Override
	public void handleMessage(Message msg) {
		String seconds = (String) msg.obj;
		// One tick per message: with "120", the first message leaves 119 and the 120th reaches 0,
		// which shows the retry text.
		accidentCustomNew.countdown++;
		if (Integer.parseInt(seconds) - accidentCustomNew.countdown == 0) {
			accidentCustomNew.sendCodeButton.setText("重新获取");
		} else {
			accidentCustomNew.sendCodeButton.setText(Integer.parseInt(seconds) - accidentCustomNew.countdown + "秒后获取");
		}
		if (accidentCustomNew.timer != null) {
			// At zero the task is cancelled and countdown is reset to 0, so the next send starts
			// from the full time; the button becomes clickable again.
			if (((accidentCustomNew.stepListener) != null) && (Integer.parseInt(seconds) - accidentCustomNew.countdown == 0)) {
				accidentCustomNew.stepListener.cancel();
				accidentCustomNew.sendCodeButton.setClickable(true);
				accidentCustomNew.countdown = 0;
				accidentCustomNew.sendCodeButton.setBackgroundColor(Color.parseColor("#03bb78"));
			}
		}
	}
}
