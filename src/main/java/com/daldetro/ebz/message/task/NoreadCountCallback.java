/*
 * Receives the outcome of NoreadCountTask on the UI thread.
 */
package com.daldetro.ebz.message.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface NoreadCountCallback {

	void onResult(ApiResult result);

}
