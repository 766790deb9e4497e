/*
 * Receives the trial ApiResult from ShengcunjinTrialTask after its dialog closes.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

public interface TrialCallback {
	
	void onResult(ApiResult result);
	
}
