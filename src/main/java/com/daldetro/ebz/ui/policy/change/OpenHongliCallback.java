/*
 * Handles the reply of the dividend eligibility query. On success it opens PolicyHongliActivity
 * for the same policy index with a forward transition. A missing reply shows an error and finishes
 * the originating screen, while a failed reply only shows the server's message.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.policy.async.QueryResultCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class OpenHongliCallback implements QueryResultCallback {
	/**
	 * Despite its name, this field holds a DividendClaimCallback, and the screen is reached
	 * through its owner's activity.
	 */
	final DividendClaimCallback activity;

	OpenHongliCallback(DividendClaimCallback activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResult apiResult) {

		if (apiResult == null) {
			ToastUtils.show(activity.owner.activity,
					R.string.error_message, ResultType.WRONG);
			activity.owner.activity.finish();
			
		} else {
			if (apiResult.isSuccess()) {
				Intent intent = new Intent(activity.owner.activity, PolicyHongliActivity.class);
				intent.putExtra("index", activity.owner.activity.index);
				activity.owner.activity.startActivity(intent);
				// The transition is applied right after startActivity so it animates that launch.
				AnimationUtil.applyForwardTransition(activity.owner.activity);
			} else {
				ToastUtils.show(activity.owner.activity, apiResult
						.getErrorMessage(), ResultType.WRONG);
			}
		}

	}
}
