/*
 * Turns a sales-person query result into a launch of RefereesSettingActivity, started for a result
 * with request code 2 from the listener's activity. On success, the type and number extras come
 * from the response map's salestype and promotioncodeothers entries. An ERR-NO-RESULT-FIND error
 * still opens the screen, with fixed placeholder text in both extras. A null result or any other
 * error only shows a toast.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.request.SalePersonQueryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.usersettings.RefereesSettingActivity;

import java.util.Map;

class PolicyQueryCallback2 implements SalePersonQueryCallback {
	final OpenPolicyListListener listener;

	PolicyQueryCallback2(OpenPolicyListListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(ApiResult result) {
		if(result == null) {
			ToastUtils.show(listener.activity, R.string.task_network_fail, ResultType.WRONG);
		} else if(result.isSuccess()) {
			Map<String, Object> returnMap = result.getData();

			// Both casts assume string values; a missing key puts a null extra in the intent.
			String type = (String) returnMap.get("salestype");
			String number = (String) returnMap.get("promotioncodeothers");
			Intent intent = new Intent(listener.activity, RefereesSettingActivity.class);
			intent.putExtra("type", type);
			intent.putExtra("number", number);
			intent.putExtra("intentFlag", "PolicyActivity");
			listener.activity.startActivityForResult(intent, 2);
		} else {
			if(result != null && result.getErrorCode().equals("ERR-NO-RESULT-FIND")) {
				Intent intent = new Intent(listener.activity, RefereesSettingActivity.class);
				intent.putExtra("type", "没有");
				intent.putExtra("number", "没有");
				intent.putExtra("intentFlag", "PolicyActivity");
				listener.activity.startActivityForResult(intent, 2);
			} else {
				ToastUtils.show(listener.activity, result.getErrorMessage(), ResultType.WRONG);
			}
		}
	}
}
