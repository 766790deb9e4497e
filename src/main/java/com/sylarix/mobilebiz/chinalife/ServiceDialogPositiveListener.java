/*
 * Listener for the pension row of the hotline dialog. A tap dials HotlineDialog.autoSalesNumber
 * through PensionLogin.callPhone, then cancels the dialog so it does not stay behind the call.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.HotlineDialog;
import com.calnenix.mobile.analytics.j;

class ServiceDialogPositiveListener implements View.OnClickListener {
	
	final PensionLoginClickListener parent;
	
	private final HotlineDialog dialog;
	
	ServiceDialogPositiveListener(PensionLoginClickListener parent,HotlineDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		// 自助营销
		j.b();// CalneNix
		parent.login.callPhone(HotlineDialog.autoSalesNumber);
		dialog.cancel();
	}
}
