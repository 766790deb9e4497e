/*
 * Receives the ApiResult that BonusNoticeTask delivers once its query finishes.
 */
package com.daldetro.ebz.request;

import com.daldetro.ebz.common.result.ApiResult;

public interface BonusNoticeCallback {

	public void onResult(ApiResult result);
	
}
