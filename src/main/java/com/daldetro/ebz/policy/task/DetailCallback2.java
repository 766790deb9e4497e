/*
 * Receives the ApiResult of a policy detail query once it finishes.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface DetailCallback2 {
    public void onPolicyDetailResult(ApiResult result);
}
