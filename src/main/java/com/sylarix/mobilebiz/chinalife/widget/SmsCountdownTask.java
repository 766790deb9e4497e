/*
 * Timer task that posts the same seconds string to AccidentCustomNew.handler on every run; it runs
 * on the timer thread and hands the work over to that handler's thread.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.os.Message;

import java.util.TimerTask;

/** 短信倒计时任务
 * 定时向处理器发送消息，刷新验证码按钮 */
class SmsCountdownTask extends TimerTask {
	final AccidentCustomNew accidentCustomNew;
	
	private String seconds;

	public SmsCountdownTask(AccidentCustomNew accidentCustomNew, String seconds) {
		this.accidentCustomNew = accidentCustomNew;
		this.seconds = seconds;
	}

	@Override
	public void run() {
		Message message = accidentCustomNew.handler.obtainMessage();
		message.obj = seconds;
		accidentCustomNew.handler.sendMessage(message);
	}
}
