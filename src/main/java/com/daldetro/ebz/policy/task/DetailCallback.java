/*
 * Lets PolicyDetailTask hand its finished query result, possibly null, to a listener.
 */
package com.daldetro.ebz.policy.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface DetailCallback {
	public void deliver(ApiResult result);
}
