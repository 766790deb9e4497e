/*
 * Receives the outcome of NoreadByTimeTask on the UI thread.
 */
package com.daldetro.ebz.message.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface NoreadByTimeCallback {

	void onResult(ApiResult result);

}
