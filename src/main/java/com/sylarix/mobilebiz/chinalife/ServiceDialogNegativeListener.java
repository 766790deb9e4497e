/*
 * Listener for the customer-service row of the hotline dialog. A tap dials
 * HotlineDialog.customerServiceNumber through PensionLogin.callPhone, then cancels the dialog so
 * it does not stay behind the call.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.HotlineDialog;
import com.calnenix.mobile.analytics.j;

class ServiceDialogNegativeListener implements View.OnClickListener {
	
	final PensionLoginClickListener parent;
	
	private final HotlineDialog dialog;

	ServiceDialogNegativeListener(PensionLoginClickListener parent,HotlineDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		// 客服中心
		j.b();// CalneNix
		parent.login.callPhone(HotlineDialog.customerServiceNumber);
		dialog.cancel();
	}
}
