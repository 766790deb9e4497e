/*
 * Receives the reply kept by PolicyMobileVerifyTask, on the UI thread, after its dialog is
 * dismissed.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface VerifyResultCallback {
	void onResult(ApiResult result);
}
