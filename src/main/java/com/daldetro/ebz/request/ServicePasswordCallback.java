/*
 * Receives the service-password step 1 result on the UI thread.
 */
package com.daldetro.ebz.request;

import com.daldetro.ebz.common.result.ApiResult;

public interface ServicePasswordCallback {
	void onResult(ApiResult result);
}
