/*
 * Receives the ApiResult of MafpTypeQueryTask once its request ends.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.result.ApiResult;

public interface MafpTypeCallback {

	void onResult(ApiResult result);
}
