/*
 * Receives the pre-modification user-info check result on the UI thread.
 */
package com.daldetro.ebz.request;

import com.daldetro.ebz.common.result.ApiResult;

public interface BeforeModifyUserInfoCallback {
	void onResult(ApiResult result);
}
