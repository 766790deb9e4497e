/*
 * Single-method listener that PurseChargeInfoTask hands its ApiResult to on completion.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 钱包缴费信息回调接口
 *
 */
public interface PurseChargeInfoCallback {
	void onResult(ApiResult response);
}
