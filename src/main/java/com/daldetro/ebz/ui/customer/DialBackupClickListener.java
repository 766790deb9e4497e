/*
 * On click, asks in a two-button dialog whether to call the detail activity's phone value, with
 * backup-specific confirm and cancel listeners bound to this listener.
 */
package com.daldetro.ebz.ui.customer;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

class DialBackupClickListener implements View.OnClickListener {
	final CustomerCenterDetailActivity activity;

	DialBackupClickListener(CustomerCenterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showTwoButtonDialog(activity, "您是否要拨打服务专线:"
				+ activity.phone, new DialBackupConfirmListener(this),
				new DialBackupCancelListener(this));
	}
}
