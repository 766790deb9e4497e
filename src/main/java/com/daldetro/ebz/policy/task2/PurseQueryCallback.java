/*
 * Single-method listener that PurseQueryTask hands its ApiResult to on completion.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 钱包查询回调接口
 *
 */
public interface PurseQueryCallback {
	void onResult(ApiResult response);
}
