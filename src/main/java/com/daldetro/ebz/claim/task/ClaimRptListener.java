package com.daldetro.ebz.claim.task;

import com.daldetro.ebz.common.result.ApiResult;

/**
 * 
 * callback for the query result
 *
 */
public interface ClaimRptListener {

	/**
	 * after API invocation，render UI leveraging the result
	 */
	public void onResult(ApiResult result);
}
