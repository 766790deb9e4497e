/*
 * On click, shows a two-button dialog offering to call the first entry of the detail activity's
 * phones array. This needs phones to be non-null and non-empty.
 */
package com.daldetro.ebz.ui.customer;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

class DialFirstNumberClickListener implements View.OnClickListener {
	final CustomerCenterDetailActivity activity;

	DialFirstNumberClickListener(CustomerCenterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showTwoButtonDialog(activity, "您是否要拨打服务专线:"
				+ activity.phones[0], new DialFirstNumberConfirmListener(
				this), new DialFirstNumberCancelListener(this));
	}
}
