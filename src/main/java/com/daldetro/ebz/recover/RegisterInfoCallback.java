/*
 * Receives the ApiResult of a registration-info query when QueryRegisterInfoTask finishes.
 */
package com.daldetro.ebz.recover;

import com.daldetro.ebz.common.result.ApiResult;

public interface RegisterInfoCallback {
	public void onResult(ApiResult result);
}
