/*
 * Callback contract through which WanNengAccountTask hands back its account result.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 万能账户查询回调接口
 */
public interface WanNengCallback {
    void onWanNengResult(ApiResult result);
}
