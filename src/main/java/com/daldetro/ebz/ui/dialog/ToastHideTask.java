/*
 * Timer task that calls ToastUtils.showToast on its stored toast when it fires on the Timer's
 * thread.
 */
package com.daldetro.ebz.ui.dialog;

import android.widget.Toast;

import java.util.TimerTask;

class ToastHideTask extends TimerTask {

	private final Toast toast;
	
	ToastHideTask(Toast toast) {
		this.toast = toast;
	}	

	@Override
	public void run() {
		ToastUtils.showToast(toast);
	}
}
