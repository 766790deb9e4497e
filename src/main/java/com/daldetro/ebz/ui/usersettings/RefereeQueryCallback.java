/*
 * Handles the referee lookup result for the settings screen and opens RefereesSettingActivity with
 * the referee's type and number.
 */
package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.request.SalePersonQueryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;

class RefereeQueryCallback implements SalePersonQueryCallback {

	final UserSettingsActivity activity;

	RefereeQueryCallback(UserSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {
		// A null result shows a network error and returns before any field is read.
		if (result == null) {
			ToastUtils.show(activity, R.string.notice_network_error,
					ResultType.WRONG);
			return;
		}

		if (result.isSuccess()) {
			// On success, salestype and promotioncodeothers are read from the data map and cast to
			// String, so a value of another type there throws ClassCastException.
			Map<String, Object> map = result.getData();

			String type = (String) map.get("salestype");
			String number = (String) map.get("promotioncodeothers");
			Intent intent = new Intent(
					activity,
					com.daldetro.ebz.ui.usersettings.RefereesSettingActivity.class);
			intent.putExtra("type", type);
			intent.putExtra("number", number);
			intent.putExtra("intentFlag", "UserSettingActivity");
			activity.startActivity(intent);

		} else if (result != null
				&& result.getErrorCode() != null
				&& result.getErrorCode().equals(
						"ERR-NO-RESULT-FIND")) {
			// The no-result error code still opens the screen, with the same placeholder text in
			// both type and number; any other failure only shows the server's message.
			Intent intent = new Intent(
					activity,
					com.daldetro.ebz.ui.usersettings.RefereesSettingActivity.class);
			intent.putExtra("type", "没有");
			intent.putExtra("number", "没有");
			intent.putExtra("intentFlag", "UserSettingActivity");
			activity.startActivity(intent);

		} else {
			ToastUtils.show(activity, result.getErrorMessage(),
					ResultType.WRONG);

		}

	}

}
