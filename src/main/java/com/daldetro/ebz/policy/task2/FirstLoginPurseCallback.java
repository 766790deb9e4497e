/*
 * Single-method listener that FirstLoginPurseTask hands its ApiResult to on completion.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 是否首次登陆钱包回调接口
 *
 */
public interface FirstLoginPurseCallback {
	void onResult(ApiResult response);
}
