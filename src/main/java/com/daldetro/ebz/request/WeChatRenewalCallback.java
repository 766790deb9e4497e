/*
 * Receives the automatic-renewal request result on the UI thread.
 */
package com.daldetro.ebz.request;

import com.daldetro.ebz.common.result.ApiResult;

public interface WeChatRenewalCallback {
	void onResult(ApiResult result);
}
