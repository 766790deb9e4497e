/*
 * Receives the ApiResult that BonusForPolicyTask delivers once its query finishes.
 */
package com.daldetro.ebz.request;

import com.daldetro.ebz.common.result.ApiResult;

public interface BonusForPolicyCallback {

	public void onResult(ApiResult result);
	
}
