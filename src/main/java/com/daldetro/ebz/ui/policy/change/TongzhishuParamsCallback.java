/*
 * Receives the parameters for the dividend notice web page. On success it stores the "params"
 * value as the screen's URL suffix and then loads the page; otherwise it shows an error toast.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.R;
import com.daldetro.ebz.request.BonusNoticeCallback;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;

class TongzhishuParamsCallback implements BonusNoticeCallback {

	final PolicyHongliTongzhishuActivity activity;

	TongzhishuParamsCallback(
			PolicyHongliTongzhishuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult apiResult) {
		if (apiResult == null) {
			ToastUtils.show(activity,
					R.string.error_message, ResultType.WRONG);
		} else {
			if (apiResult.isSuccess()) {
				Map<String, Object> result = apiResult
						.getData();
				// urlSuffix must be set before loadWebPage runs. A missing key leaves it null, and
				// a non-String value throws ClassCastException.
				activity.urlSuffix = (String) result.get("params");
				activity.loadWebPage();
			} else {
				ToastUtils.show(activity, apiResult
						.getErrorMessage(), ResultType.WRONG);
			}
		}
	}

}
