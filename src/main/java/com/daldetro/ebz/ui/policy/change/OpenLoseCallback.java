/*
 * Handles the reply of the bank-area load started by ChangeSubmitClickListener. On success it
 * opens PolicyLoseActivity for the selected policy index with a forward transition. A missing
 * reply shows an error and finishes PolicyChangeActivity, while a failed reply only shows the
 * server's message.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.policy.async.BankAreaCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class OpenLoseCallback implements BankAreaCallback {
	/**
	 * Despite its name, this field holds the click listener, and activity.activity is the policy
	 * change screen.
	 */
	final ChangeSubmitClickListener activity;

	OpenLoseCallback(ChangeSubmitClickListener activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult apiResult) {

		if (apiResult == null) {
			ToastUtils.show(activity.activity,
					R.string.error_message, ResultType.WRONG);
			activity.activity.finish();
			
		} else {
			if (apiResult.isSuccess()) {
				Intent intent = new Intent(activity.activity, PolicyLoseActivity.class);
				intent.putExtra("index", activity.activity.index);
				activity.activity.startActivity(intent);
				AnimationUtil.applyForwardTransition(activity.activity);
			} else {
				ToastUtils.show(activity.activity, apiResult
						.getErrorMessage(), ResultType.WRONG);
			}
		}

	}
}
