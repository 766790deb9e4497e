/*
 * A single-method callback, so a caller can pass any handler for one ApiResult.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * MtnResultListener 保全试算结果回调接口
 */
public interface MtnResultListener {
	public void onResult(ApiResult result);
}
