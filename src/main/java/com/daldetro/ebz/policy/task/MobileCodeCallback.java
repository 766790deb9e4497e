/*
 * Receives the outcome of the mobile code request from MobileCodeTask.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface MobileCodeCallback {
	void onResult(ApiResult result);
}
