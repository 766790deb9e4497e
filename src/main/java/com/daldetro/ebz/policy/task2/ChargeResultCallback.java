/*
 * Single-method listener that ChargeResultTask hands its ApiResult to on completion.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 缴费结果回调接口
 *
 */
public interface ChargeResultCallback {
	void onResult(ApiResult response);
}
