/*
 * Pairs a request with a UI response listener so both can be held and handed on as one value.
 * Neither can be changed after construction.
 */
package com.calsaro.core;

import com.unionpay.upomp.lthj.plugin.ui.UIResponseListener;

public class PendingUiRequest {
	private BaseRequest request;
	private UIResponseListener listener;

	public PendingUiRequest(BaseRequest request, UIResponseListener listener) {
		this.request = request;
		this.listener = listener;
	}

	public BaseRequest getRequest() {
		return request;
	}

	public UIResponseListener getListener() {
		return listener;
	}

}
