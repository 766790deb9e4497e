/*
 * Runs on its own thread after each focus change. It waits, then decides whether the user-name
 * text should trigger an account lookup. The lookup is posted to the activity's handler as message
 * 0, so the query runs on the handler's thread and not on this one.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.text.TextUtils;

class NewFindUserPwdFocusCheckTask implements Runnable {
	final NewFindUserPwdFocusListener listener;

	// 构造器
	NewFindUserPwdFocusCheckTask(NewFindUserPwdFocusListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			// Because of this pause, focus and field text are read 500 ms after the event, not at
			// the moment it fired.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		if (listener.activity.userNameEdit.hasFocus()) {
			listener.activity.finishedFlag = false;
		} else {
			if (listener.activity.finishedFlag) {
				return;
			}
			listener.activity.accountInput = listener.activity.userNameEdit.getText()
					.toString();

			if (!TextUtils.isEmpty(listener.activity.accountInput)) {

				// A lookup is posted unless the token equals the current input and the code field
				// is filled. For example, with token "abc" and input "abd" the token test is true,
				// so the sending flag is cleared and message 0 is sent.
				if (listener.activity.token == null
						|| "".equals(listener.activity.token)
						|| !listener.activity.token
								.equals(listener.activity.userNameEdit.getText().toString())
						|| listener.activity.codeEdit.getText().toString() == null
						|| "".equals(listener.activity.codeEdit.getText().toString())) {
					// 没有获取过验证码
					listener.activity.sendingFlag = false;
					listener.activity.handler.sendEmptyMessage(0);
				}
			}
		}
	}
}
