/*
 * Single-method listener that TrialNianjinTask hands its ApiResult to on completion.
 */
package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 年金试算回调接口
 *
 */
public interface TrialNianjinCallback {
	void onResult(ApiResult response);
}
