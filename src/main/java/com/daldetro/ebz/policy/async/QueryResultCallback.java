/*
 * Receives the ApiResult of a transfer grant query on the UI thread.
 */
package com.daldetro.ebz.policy.async;

import com.daldetro.ebz.common.result.ApiResult;

public interface QueryResultCallback
{
	public void onResult(ApiResult result);
}
