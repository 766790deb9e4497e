/*
 * Callback through which SmsValidateTask delivers the SMS validation ApiResult.
 */
package com.daldetro.ebz.asynctask;

import com.daldetro.ebz.common.result.ApiResult;

public interface SmsValidateCallback {

	public void onResult(ApiResult result);
}
