/*
 * Callback through which PolicyBaseQueryTask delivers the policy query ApiResult.
 */
package com.daldetro.ebz.asynctask;

import com.daldetro.ebz.common.result.ApiResult;

public interface PolicyBaseCallback {

	public void onResult(ApiResult result);
}
