/*
 * Receives FetchSmsMessageTask's outcome on the main thread after its dialog closes.
 */
package com.daldetro.ebz.asynctask;

import com.daldetro.ebz.common.result.ApiResult;

public interface SmsMessageCallback {
	void onSmsMessageFetched(ApiResult result);
}
