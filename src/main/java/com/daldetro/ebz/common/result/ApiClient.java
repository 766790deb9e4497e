/*
 * Static pass-through: both methods return exactly what the matching RequestHelper method returns.
 */
package com.daldetro.ebz.common.result;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 请求入口，交给 RequestHelper
 */
public class ApiClient {

	public static ApiResult request(String url, Map<String, Object> params) throws UnsupportedEncodingException {
		return RequestHelper.request(url, params);
	}

	public static ApiResult errorResult() {
		return RequestHelper.createNetworkError();
	}
}
