/*
 * Receives the verification result from VerifyContactTask after its dialog closes.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface VerifyContactCallback {

	void onResult(ApiResult result);
}
