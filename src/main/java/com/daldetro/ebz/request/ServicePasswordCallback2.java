/*
 * Receives the SetServicePasswordTask result, whatever its outcome, once the dialog closes.
 */
package com.daldetro.ebz.request;

import com.daldetro.ebz.common.result.ApiResult;

public interface ServicePasswordCallback2 {
	public void onResult(ApiResult result);

}
