package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.StepOneResultCallback;

/**
 * Passes the loaded policy list result to the activity
 */
class PolicyQueryCallback implements StepOneResultCallback
{
	final PolicyActivity activity;

	PolicyQueryCallback( PolicyActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onResult( ApiResult result )
	{
		// A null result is passed on as is.
		activity.onPolicyListLoaded( result );
	}
}
