/*
 * Receives RegisterCheckTask's result after its dialog is dismissed.
 */
package com.daldetro.ebz.register;

import com.daldetro.ebz.common.result.ApiResult;

public interface RegisterCheckCallback {
	void onRegisterCheckResult(ApiResult result);
}
