/*
 * Each click on the call button opens a two-button confirmation dialog, with a new
 * CallConfirmListener and CallCancelListener wired to its buttons.
 */
package com.daldetro.ebz.ui.call;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

class CallClickListener implements View.OnClickListener {

	final PhoneCallActivity activity;

	CallClickListener(PhoneCallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showTwoButtonDialog(activity, "您是否要拨打服务专线:55555",
				new CallConfirmListener(this), new CallCancelListener(this));
	}

}
