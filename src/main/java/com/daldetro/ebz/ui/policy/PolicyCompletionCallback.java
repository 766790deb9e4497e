/*
 * Handles the reply to a purse status update: on success it asks PolicyActivity to show its phone
 * update dialog, a null reply shows the network error toast and a failed one the server's error
 * message.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.UpdatePurseStatusCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class PolicyCompletionCallback implements UpdatePurseStatusCallback {

	final PolicyActivity activity;

	PolicyCompletionCallback(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(activity, R.string.pub_network_error,
					ResultType.WRONG);
		} else {
			if (result.isSuccess()) {// 成功
				activity.showPhoneUpdateDialog();
			} else {
				ToastUtils.show(activity, result.getErrorMessage(),
						ResultType.WRONG);
			}
		}
	}

}
