/*
 * Single-method listener that is handed one ApiResult.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 结果回调接口
 *
 */
public interface GenericResultCallback {
	void onResult(ApiResult response);
}
