/*
 * Receives the ApiResult of a finished task, as BankListTask does for the bank-list request.
 */
package com.daldetro.ebz.common.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface ResultCallback
{
	public abstract void onResult(ApiResult result);
}
