/*
 * Receives the ApiResult of a best-pay bank list request on the UI thread.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

public interface BestPayBankListCallback {

	void onResult(ApiResult result);
	
}
