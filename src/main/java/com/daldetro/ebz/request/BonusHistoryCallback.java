/*
 * Receives the ApiResult that BonusHistoryTask delivers once its query finishes.
 */
package com.daldetro.ebz.request;

import com.daldetro.ebz.common.result.ApiResult;

public interface BonusHistoryCallback {

	public void onResult(ApiResult result);
	
}
