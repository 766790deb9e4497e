/*
 * Single-method listener that RemoveBankTask hands its ApiResult to on completion.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 删除银行卡回调接口
 *
 */
public interface RemoveBankCallback {
	void onResult(ApiResult response);
}
