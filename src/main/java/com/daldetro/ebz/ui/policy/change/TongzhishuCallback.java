/*
 * Handles the reply of a policy query made for the dividend notice screen. On success the screen
 * checks identity and then loads; a missing or failed reply shows an error toast.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.PolicyQueryCallback2;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class TongzhishuCallback implements PolicyQueryCallback2 {
	final PolicyHongliTongzhishuActivity activity;

	TongzhishuCallback(
			PolicyHongliTongzhishuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult apiResult) {
		if (apiResult == null) {
			// A null reply shows the generic error_message string, since there is no server
			// message.
			ToastUtils.show(activity,
					R.string.error_message, ResultType.WRONG);
		} else {
			if (apiResult.isSuccess()) {
				activity.checkIdentityThenLoad();
			} else {
				ToastUtils.show(activity, apiResult
						.getErrorMessage(), ResultType.WRONG);
			}
		}
	}
}
