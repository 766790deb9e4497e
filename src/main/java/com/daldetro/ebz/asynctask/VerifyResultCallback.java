/*
 * Receives VerifyMobileEmailTask's result; the task skips a null one.
 */
package com.daldetro.ebz.asynctask;

import com.daldetro.ebz.common.result.ApiResult;

public interface VerifyResultCallback {
	void onVerifyResult(ApiResult result);
}
