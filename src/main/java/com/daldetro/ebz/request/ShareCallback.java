/*
 * Receives the share-record result on the UI thread.
 */
package com.daldetro.ebz.request;

import com.daldetro.ebz.common.result.ApiResult;

public interface ShareCallback {
	void onResult(ApiResult result);
}
