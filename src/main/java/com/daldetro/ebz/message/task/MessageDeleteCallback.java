/*
 * Receives the outcome of MessageDeleteTask on the UI thread.
 */
package com.daldetro.ebz.message.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface MessageDeleteCallback {

	void onResult(ApiResult result);

}
