/*
 * Receives the outcome of AddedPolicyQueryTask on the UI thread after its dialog closes.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

//查询保单
/**
 * 异步任务结果回调接口
 */
public interface ResultCallback {

	void onResult(ApiResult result);
}
