/*
 * Callback contract through which PolicyRemoveTask hands back its unbinding result.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 解除保单绑定回调接口
 */
public interface PolicyRemoveCallback {
    void onRemoveResult(ApiResult result);
}
