/*
 * Runs on the UI thread for TickRunnable's messages: a what of -1 dims every step icon, and any
 * other value lights icons up to that step.
 */
package com.daldetro.ebz.ui.dialog;

import android.os.Handler;
import android.os.Message;

class StepHandler extends Handler {
	final ProgressDialog2 dialog;

	StepHandler(ProgressDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void dispatchMessage(Message m) {

		int step = m.what;
		if (step == -1) {
			dialog.resetSteps();
		} else {
			dialog.updateSteps(step);
		}

	}
}
