/*
 * On click, shows a two-button dialog offering to call the detail activity's phone value, with
 * hotline confirm and cancel listeners bound to this listener.
 */
package com.daldetro.ebz.ui.customer;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

class DialHotlineClickListener implements View.OnClickListener {
	final CustomerCenterDetailActivity owner;

	DialHotlineClickListener(CustomerCenterDetailActivity activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showTwoButtonDialog(owner, "您是否要拨打服务专线:"
				+ owner.phone, new DialHotlineConfirmListener(this),
				new DialHotlineCancelListener(this));
	}

}
