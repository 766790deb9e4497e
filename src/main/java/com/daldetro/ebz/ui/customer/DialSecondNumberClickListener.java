/*
 * On click, shows a two-button dialog offering to call the second entry of the detail activity's
 * phones array. This needs phones to hold at least two entries.
 */
package com.daldetro.ebz.ui.customer;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

class DialSecondNumberClickListener implements View.OnClickListener {
	final CustomerCenterDetailActivity activity;

	DialSecondNumberClickListener(CustomerCenterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showTwoButtonDialog(activity, "您是否要拨打服务专线:"
				+ activity.phones[1], new DialSecondNumberConfirmListener(
				this), new NoOpClickListener(this));
	}

}
