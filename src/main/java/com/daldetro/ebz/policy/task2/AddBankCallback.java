/*
 * Single-method listener that AddBankTask hands its ApiResult to on completion.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 添加银行卡回调接口
 *
 */
public interface AddBankCallback {
	void onResult(ApiResult response);
}
