/*
 * Callback through which MtnItrvlStep2Task delivers its ApiResult after completing.
 */
package com.daldetro.ebz.policy.async;

import com.daldetro.ebz.common.result.ApiResult;

public interface MtnItrvlStep2Callback {
	
	public void onResult(ApiResult result);
}
