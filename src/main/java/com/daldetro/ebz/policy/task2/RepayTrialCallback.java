/*
 * Receives the repayment trial result from RepayTrialTask after the request ends.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 保单还款
 */

public interface RepayTrialCallback {
	void  onResult(ApiResult result);
}
