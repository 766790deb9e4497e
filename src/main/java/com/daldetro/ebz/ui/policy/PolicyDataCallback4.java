/*
 * Same as PolicyDataCallback: any step-one result, null included, goes unchecked to
 * PolicyActivity.onPolicyListLoaded for handling there.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.StepOneResultCallback;

class PolicyDataCallback4 implements StepOneResultCallback {

	final PolicyActivity activity;

	PolicyDataCallback4(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult result) {
		activity.onPolicyListLoaded(result);
	}

}
