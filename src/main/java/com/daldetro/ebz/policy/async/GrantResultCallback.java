/*
 * Receives the ApiResult of a bank grant submission on the UI thread.
 */
package com.daldetro.ebz.policy.async;

import com.daldetro.ebz.common.result.ApiResult;

public interface GrantResultCallback
{
    public void onResult(ApiResult result);
}
