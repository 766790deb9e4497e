/*
 * Receives the add-sale-person outcome from AddSalePersonTask, on the UI thread.
 */
package com.daldetro.ebz.request;

import com.daldetro.ebz.common.result.ApiResult;

public interface AddSalePersonCallback {
	void onResult(ApiResult result);
}
