/*
 * Sends the final identity authentication request once the entered code passes the activity's
 * check.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;
import android.view.View.OnClickListener;

import com.daldetro.ebz.request.IdentityAuthTask;

/**
 * 提交事件监听器
 *
 */
class SubmitClickListener implements OnClickListener {

	final TestCodeIdentityActivity activity;

	SubmitClickListener(TestCodeIdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateCodeInput()) {
			// Sex and idType go as held, not as dictionary codes, together with the SMS code and
			// the service password.
			new IdentityAuthTask(activity).execute(activity.userName,
					activity.sex, activity.idType, activity.idNumber,
					activity.birthDate, activity.smsCode,
					activity.servicePassword);
		}
	}
}
