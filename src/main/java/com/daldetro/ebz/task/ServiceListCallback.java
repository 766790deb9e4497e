/*
 * Receives the special-service list result, or null when the request produced none.
 */
package com.daldetro.ebz.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface ServiceListCallback {
	void onResult(ApiResult result);
}
