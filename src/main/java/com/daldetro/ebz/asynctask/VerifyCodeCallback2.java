/*
 * Callback through which VerifyCodeTask delivers the code-check ApiResult.
 */
package com.daldetro.ebz.asynctask;

import com.daldetro.ebz.common.result.ApiResult;

public interface VerifyCodeCallback2 {

	public void onResult(ApiResult result);
}
