/*
 * Callback through which BindDeviceTask hands its ApiResult back to the caller.
 */
package com.daldetro.ebz.asynctask;

import com.daldetro.ebz.common.result.ApiResult;

public interface BindDeviceCallback {

	public void onResult(ApiResult result);
}
