/*
 * Advances one of two countdowns on the AccidentLogin activity each time a message arrives, with
 * msg.obj holding the total length as a decimal string. isLoginLayout picks either the
 * dynamic-code countdown or the SMS-code countdown. Each message adds one to the chosen counter
 * and relabels its view with the seconds left.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.os.Message;

class AccidentLoginCountdownHandler extends Handler {
		
		final AccidentLogin activity;
		
		AccidentLoginCountdownHandler(AccidentLogin activity) {
			this.activity = activity;
		}
		
		@Override
		public void handleMessage(Message msg) {
			String delay = (String) msg.obj;
			if (!activity.isLoginLayout) {
				activity.codeCountdown += 1;
				// With delay "60", the 60th message leaves 0 remaining, so the view gets the fixed
				// label and the green background instead of a number; a non-numeric delay makes
				// parseInt throw.
				if (Integer.parseInt(delay) - activity.codeCountdown == 0) {
					activity.getCodeButton.setText("重新获取");
					activity.getCodeButton.setBackgroundResource(R.drawable.input_mid_nor_green);
				} else {
					activity.getCodeButton.setText((Integer.parseInt(delay) - activity.codeCountdown) + "秒后获取");
				}
				if (activity.codeTimer != null && activity.codeTimerTask != null) {
					// The run stops at the limit only when both the timer and its task exist: the
					// task is cancelled, the view becomes clickable again, the sent flag clears
					// and the counter returns to 0 for the next run.
					if (activity.codeCountdown == Integer.parseInt(delay)) {
						activity.codeTimerTask.cancel();
						activity.getCodeButton.setClickable(true);
						activity.smsCodeSent = false;
						activity.codeCountdown = 0;
					}
				}
			} else {
				activity.dynamicCountdown += 1;
				if (Integer.parseInt(delay) - activity.dynamicCountdown == 0) {
					activity.getDynamicCodeView.setText("重新获取");
					activity.getDynamicCodeView.setBackgroundResource(R.drawable.input_mid_nor_green);
				} else {
					activity.getDynamicCodeView.setText((Integer.parseInt(delay) - activity.dynamicCountdown) + "秒后获取");
				}
				if (activity.dynamicTimer != null && activity.dynamicTimerTask != null) {
					if (activity.dynamicCountdown == Integer.parseInt(delay)) {
						activity.dynamicTimerTask.cancel();
						activity.getDynamicCodeView.setClickable(true);
						activity.dynamicCodeSent = false;
						activity.dynamicCountdown = 0;
					}
				}
			}
		}
	}
