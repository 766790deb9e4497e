/*
 * Declares a single-method callback interface that passes an ApiResult to whatever implements it.
 */
package com.daldetro.ebz.asynctask;

import com.daldetro.ebz.common.result.ApiResult;

public interface VerifyCodeCallback {
	 void onVerifyCodeSent(ApiResult result);
}
