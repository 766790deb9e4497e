/*
 * Callback through which MobileVerifyTask hands its server reply, possibly null, back to the
 * caller.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface MobileVerifyCallback {
	void onResult(ApiResult result);
}
