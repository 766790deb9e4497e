/*
 * Receives the history result from MtnHistoryQueryTask on the UI thread.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

//批单历史
public interface MtnHistoryCallback {

	void onResult(ApiResult result);
}
