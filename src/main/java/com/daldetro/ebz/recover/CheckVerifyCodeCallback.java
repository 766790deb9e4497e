/*
 * Receives the ApiResult of a verify-code check from CheckVerifyCodeTask.
 */
package com.daldetro.ebz.recover;

import com.daldetro.ebz.common.result.ApiResult;

public interface CheckVerifyCodeCallback {
	public void onResult(ApiResult result);
}
