/*
 * Routes message 0, posted by the delayed focus check, to the activity's account query after the
 * base class has dispatched it.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.os.Handler;
import android.os.Message;

class NewFindUserPwdHandler extends Handler {
	final NewFindUserPwdActivity activity;

	// 构造器
	NewFindUserPwdHandler(NewFindUserPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 0:
			activity.queryAccount();
			break;
		}
	}

}
