/*
 * Handles the integralExchange reply. When the flag is "Y", it builds an ExchangeDialog from the
 * requested nominal value and the server's Integral value, and stores it on the fragment so
 * ExchangeAwardCallback can later close it. It attaches submit and verification-code listeners to
 * the dialog's static title and hint views, then shows it.
 */
package com.sylarix.mobile.detail;

import android.content.Context;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobilebiz.chinalife.widget.ExchangeDialog;
import com.sylarix.mobilebiz.chinalife.widget.ExchangeDialogBuilder;

class IntegralExchangeCallback extends BaseHttpCallback {
	final CarnivalAwardsFragment owner;
	private final String integral;

	IntegralExchangeCallback(CarnivalAwardsFragment owner, Context context,
			boolean showProgress, String code) {
		super(context, showProgress);
		this.owner = owner;
		integral = code;
	}

	@Override
	public void onSuccess(Object object, ApiResult result) {
		super.onSuccess(object, result);
		boolean success = "Y".equals(result.getFlag());
		if (success) {
			// This local variable shadows the field. The local holds the server's Integral value,
			// while this.integral is the nominal code sent in the request.
			String integral = result.getDataObject().optString("Integral");
			owner.dialog = new ExchangeDialogBuilder(
					owner.getActivity(), this.integral, integral).create();
			// The static views are read after create(), so the listeners attach to the views of
			// the dialog just built.
			ExchangeDialog.titleView
					.setOnClickListener(new ExchangeClickListener(this,
							this.integral));
			ExchangeDialog.hintView
					.setOnClickListener(new VerifyCodeClickListener(this));
			owner.dialog.show();
		}
	}
}
