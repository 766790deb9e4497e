/*
 * Receives the ApiResult of a service-center query, which may be null.
 */
package com.daldetro.ebz.task;

import com.daldetro.ebz.common.result.ApiResult;

public interface ServiceCenterCallback {
 void onResult(ApiResult result);
}
