/*
 * Callback contract through which PolicyDrawTask hands back its draw result.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 保单领取回调接口
 */
public interface PolicyDrawCallback {
    void onDrawResult(ApiResult result);
}
