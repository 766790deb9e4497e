/*
 * Single-method listener that UpdatePurseStatusTask hands its ApiResult to on completion.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 更新钱包状态回调接口
 *
 */
public interface UpdatePurseStatusCallback {
	void onResult(ApiResult response);
}
