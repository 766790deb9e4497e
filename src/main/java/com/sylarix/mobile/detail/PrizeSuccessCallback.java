/*
 * After the base callback's handling, shows the server's error text in a dialog when the reply
 * flag is not "Y". A "Y" reply needs nothing more here. The activity is reached through the
 * listener's owning fragment.
 */
package com.sylarix.mobile.detail;

import android.content.Context;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;

class PrizeSuccessCallback extends BaseHttpCallback {
	final PrizeClickListener owner;
	PrizeSuccessCallback(PrizeClickListener owner, Context context,
			boolean showNetLoading) {
		super(context, showNetLoading);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object t, ApiResult ret) {
		super.onSuccess(t, ret);
		if (!"Y".equals(ret.getFlag())) {
			DialogUtils.showError(owner.owner.activity, ret.getError());
		}
	}
}
