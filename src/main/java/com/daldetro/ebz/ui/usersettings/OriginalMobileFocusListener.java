/*
 * Second step of changing the mobile number. It runs when the original code field loses focus, not
 * when a button is pressed.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.daldetro.ebz.request.ChangeMobileStep2Task;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class OriginalMobileFocusListener implements OnFocusChangeListener {
	final UserMobileAmendActivity activity;

	OriginalMobileFocusListener(UserMobileAmendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus does nothing. On losing focus, a non-empty code goes to
		// ChangeMobileStep2Task and an empty one shows a prompt, so each loss of focus can start
		// another request.
		if (!hasFocus) {
			if (activity.oldCodeInput.getText().toString().length() > 0) {
				new ChangeMobileStep2Task(activity)
						.execute(activity.oldCodeInput.getText().toString());
			} else {
				ToastUtils.show(activity, "请填写原手机号验证码",
						ResultType.WRONG);
			}
		}

	}
}
