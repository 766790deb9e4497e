/*
 * Handles the service password check started from the settings screen. On success it opens
 * ValidateHasCustomerPwdActivity; on failure it shows the server's message.
 */
package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.request.CustomerPwdCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class SettingsCustPwdCallback implements CustomerPwdCallback {

	final UserSettingsActivity activity;

	SettingsCustPwdCallback(UserSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {
		// A failed check shows its message, and the password screen does not open.
		if (!result.isSuccess()) {
			ToastUtils.show(activity, result.getErrorMessage(), ResultType.WRONG);
			return;
		}
		Intent intent = new Intent(
				activity,
				com.daldetro.ebz.ui.usersettings.ValidateHasCustomerPwdActivity.class);
		// The hasCustPwd value from the reply is passed on under the same key, so the next screen
		// reads it by that name.
		String hasCustPwd = (String) result.getExtra("hasCustPwd");
		intent.putExtra("hasCustPwd", hasCustPwd);
		activity.startActivity(intent);
	}
}
