/*
 * Passes the step-one result unchanged, null or failed included, to
 * PolicyActivity.onPolicyListLoaded, so that method receives every case.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.StepOneResultCallback;

class PolicyDataCallback implements StepOneResultCallback {

	final PolicyActivity activity;

	PolicyDataCallback(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {
		activity.onPolicyListLoaded(result);
	}

}
