/*
 * Callback contract through which PolicyQueryTask hands back its query result.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 保单查询回调接口
 */
public interface PolicyQueryCallback {
    void onQueryResult(ApiResult result);
}
