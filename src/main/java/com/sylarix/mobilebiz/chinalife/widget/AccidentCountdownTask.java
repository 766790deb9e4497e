/*
 * Timer task that sends the same seconds string to AccidentCustom's handler on every run, so any
 * handling takes place on that handler's thread rather than on the timer thread.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.os.Message;

import java.util.TimerTask;

/** 定时任务
 * 定时向界面的处理器发送消息 */
class AccidentCountdownTask extends TimerTask {
	final AccidentCustom accidentCustom;
	
	private String seconds;

	public AccidentCountdownTask(AccidentCustom accidentCustom, String seconds) {
		this.accidentCustom = accidentCustom;
		this.seconds = seconds;
	}

	@Override
	public void run() {
		Message message = accidentCustom.handler.obtainMessage();
		message.obj = seconds;
		accidentCustom.handler.sendMessage(message);
	}
}
