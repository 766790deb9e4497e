/*
 * Receives PolicyQueryTask2's query result after its dialog is dismissed.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface PolicyQueryCallback2 {

	void onResult(ApiResult result);

}
