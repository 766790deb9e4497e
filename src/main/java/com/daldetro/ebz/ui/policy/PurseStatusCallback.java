/*
 * Handles the reply to the first-login purse query. A successful reply whose data has purseStatue
 * "0" makes PolicyActivity load its cached policies, while an empty data map or another status
 * does nothing. A failed reply shows the server's error message and a null one the network error
 * toast.
 */
package com.daldetro.ebz.ui.policy;

import java.util.Map;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.FirstLoginPurseCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class PurseStatusCallback implements FirstLoginPurseCallback {

	final PolicyActivity activity;

	PurseStatusCallback(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(activity, R.string.pub_network_error,
					ResultType.WRONG);
		} else {
			if (result.isSuccess()) {
				Map<String, Object> data = result.getData();
				if (data != null && data.size() > 0
						&& ((String) data.get("purseStatue")).equals("0")) {
					activity.loadCachedPolicies();
				}
			} else {
				ToastUtils.show(activity, result.getErrorMessage(),
						ResultType.WRONG);
			}
		}
	}

}
