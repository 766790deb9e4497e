/*
 * Receives the ApiResult of a picture-code check from VerifyPicCodeTask.
 */
package com.daldetro.ebz.recover;

import com.daldetro.ebz.common.result.ApiResult;

public interface VerifyPicCodeCallback {
	public void onResult(ApiResult result);
}
