// Stand-in for the payment plugin's request callback.
package com.unionpay.upomp.lthj.plugin.ui;

import com.calsaro.core.BaseRequest;

public interface UIResponseListener {
	void errorCallBack(String message);

	void responseCallBack(BaseRequest request);
}
