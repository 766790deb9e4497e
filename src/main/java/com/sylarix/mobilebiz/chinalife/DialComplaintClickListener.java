/*
 * Attached to HotlineDialog.autoSalesRow. On click it calls analytics j.b(), then dials
 * HotlineDialog.lifeSalesNumber through the policy-service activity's callPhone.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.HotlineDialog;

class DialComplaintClickListener implements View.OnClickListener {
	final PolicyServiceItemClickListener listener;

	DialComplaintClickListener(PolicyServiceItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		com.calnenix.mobile.analytics.j.b();
		listener.owner.callPhone(HotlineDialog.lifeSalesNumber);
	}
}
