/*
 * Receives the outcome of MessageDetailTask on the UI thread.
 */
package com.daldetro.ebz.message.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface MessageDetailCallback {

	void onResult(ApiResult result);

}
