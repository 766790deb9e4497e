/*
 * Handles the reply of a policy query made for the dividend history screen. On success the screen
 * checks identity and then loads; a missing reply or a failed one shows an error toast.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.PolicyQueryCallback2;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class HistoryCallback implements PolicyQueryCallback2 {
	final PolicyHongliHistoryActivity activity;

	HistoryCallback(
			PolicyHongliHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult apiResult) {
		if (apiResult == null) {
			// A null reply shows the generic error_message string, because there is no server
			// message to show.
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
