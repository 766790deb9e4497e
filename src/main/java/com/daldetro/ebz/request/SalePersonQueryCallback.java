/*
 * Receives the sale-person query result on the UI thread.
 */
package com.daldetro.ebz.request;

import com.daldetro.ebz.common.result.ApiResult;

public interface SalePersonQueryCallback {
	void onResult(ApiResult result);
}
