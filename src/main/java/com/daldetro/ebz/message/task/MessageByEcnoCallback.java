/*
 * Receives the outcome of MessageByEcnoTask on the UI thread.
 */
package com.daldetro.ebz.message.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface MessageByEcnoCallback {

	void onResult(ApiResult result);

}
