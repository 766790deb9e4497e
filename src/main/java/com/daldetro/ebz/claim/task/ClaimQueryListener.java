/*
 * Callback through which ClaimQueryTask hands its finished ApiResult back to the caller.
 */
package com.daldetro.ebz.claim.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface ClaimQueryListener {
    void onResult(ApiResult result);
}
