/*
 * Handles the reply to a detail request. A null reply shows the network error toast and a failed
 * one the server's error message. A successful one sets SessionData.loaded and signals the detail
 * message screen through its static handler.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.DetailCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class PolicyActionCallback implements DetailCallback {

	final PolicyActivity activity;

	PolicyActionCallback(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void deliver(ApiResult result) {
		if (result == null) {
			ToastUtils.show(activity, R.string.pub_network_error,
					ResultType.WRONG);
		} else {
			if (result.isSuccess()) {
				SessionData.loaded = true;
				// The static handler is checked because it may be unset; in that case only the
				// loaded flag changes.
				if (PolicyDetailMessageActivity.handler != null) {
					PolicyDetailMessageActivity.handler.sendEmptyMessage(0);
				}
			} else {
				ToastUtils.show(activity, result.getErrorMessage(),
						ResultType.WRONG);
			}
		}
	}
}
