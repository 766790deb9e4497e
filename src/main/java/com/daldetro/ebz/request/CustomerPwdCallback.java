/*
 * Receives the customer-password check result on the UI thread.
 */
package com.daldetro.ebz.request;

import com.daldetro.ebz.common.result.ApiResult;

public interface CustomerPwdCallback {
	void onResult(ApiResult result);
}
