/*
 * Callback through which DeviceBindVerifyTask delivers the code-check ApiResult.
 */
package com.daldetro.ebz.asynctask;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 设备绑定验证码校验回调
 *
 */
public interface DeviceBindCallback {

	public void onResult(ApiResult result);
}
