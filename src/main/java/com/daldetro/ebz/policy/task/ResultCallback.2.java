package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 异步任务结果回调接口
 */
public interface ResultCallback {
    void onResult(ApiResult result);
}
