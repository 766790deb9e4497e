/*
 * Callback through which SendDeviceBindSmsTask delivers the SMS-send ApiResult.
 */
package com.daldetro.ebz.asynctask;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 设备绑定发送短信回调
 *
 */
public interface SendDeviceBindSmsCallback {

	public void onResult(ApiResult result);
}
