/*
 * Timer task that clears the static ChinaLifeActivity.pendingFlag when it runs, on the timer's
 * thread rather than the UI thread.
 */
package com.sylarix.mobilebiz.chinalife;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {

	final ChinaLifeActivity activity;

	ResetFlagTask(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ChinaLifeActivity.pendingFlag = false;
	}
}
