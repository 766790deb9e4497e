package com.daldetro.ebz.policy.task2;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * Receives the policy maintenance query result on the UI thread.
 */
public interface PolicyMtnCallback {

	/**
	 * result is either the server reply or a network error.
	 */
	void onResult(ApiResult result);
	
}
