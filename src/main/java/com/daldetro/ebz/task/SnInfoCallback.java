/*
 * Receives the SN information ApiResult from SnInfoTask on the main thread.
 */
package com.daldetro.ebz.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface SnInfoCallback {
	void onResult(ApiResult result);
}
