/*
 * Receives the claim history query result from ClaimHistoryQueryTask on the UI thread.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

//赔案历史
public interface ClaimHistoryCallback {

	void onResult(ApiResult result);
}
