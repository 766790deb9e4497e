/*
 * Receives the outcome of a LoanTrialTask once its request has finished.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

public interface LoanTrialCallback {
	/**
	 * Called from LoanTrialTask.deliverResult after the progress dialog is dismissed; the result
	 * may report failure.
	 */
	void  onResult(ApiResult result);
}
