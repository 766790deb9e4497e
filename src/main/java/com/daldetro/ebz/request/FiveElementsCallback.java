/*
 * Single-method callback interface; implementers receive an ApiResult through onResult.
 */
package com.daldetro.ebz.request;

import com.daldetro.ebz.common.result.ApiResult;

public interface FiveElementsCallback {
	public void onResult(ApiResult result);
}
