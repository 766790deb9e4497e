/*
 * Handles the reply to the final award exchange. When the flag is "Y", it closes the fragment's
 * exchange dialog and shows the server's ResultDesc in a confirm dialog whose listener reloads the
 * award list. Any other flag does nothing beyond the base callback.
 */
package com.sylarix.mobile.detail;

import android.content.Context;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;

class ExchangeAwardCallback extends BaseHttpCallback {
	final ExchangeClickListener owner;

	ExchangeAwardCallback(ExchangeClickListener owner, Context context,
			boolean showProgress) {
		super(context, showProgress);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object object, ApiResult result) {
		super.onSuccess(object, result);
		boolean success = "Y".equals(result.getFlag());
		if (success) {
			// owner.owner.owner walks from ExchangeClickListener to IntegralExchangeCallback to
			// CarnivalAwardsFragment, whose dialog was set when the exchange dialog was opened.
			owner.owner.owner.dialog.cancel();
			String resultDesc = result.getDataObject().optString(
					"ResultDesc");
			DialogUtils.showConfirm(owner.owner.owner.activity,
					resultDesc, new RefreshClickListener2(this));
		}
	}
}
