/*
 * Single-method callback that takes the ApiResult of a finished request.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface StepOneResultCallback {

	void onResult(ApiResult result);
}
