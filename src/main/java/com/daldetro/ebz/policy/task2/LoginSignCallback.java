/*
 * Single-method listener that LoginSignTask hands its ApiResult to on completion.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 获取登录签名回调接口
 *
 */
public interface LoginSignCallback {
	void onResult(ApiResult response);
}
