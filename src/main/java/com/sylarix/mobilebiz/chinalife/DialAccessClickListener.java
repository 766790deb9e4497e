/*
 * Attached to HotlineDialog.pensionRow. On click it calls j.b() from the analytics package, then
 * dials HotlineDialog.autoSalesNumber through the policy-service activity's callPhone.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.HotlineDialog;

class DialAccessClickListener implements View.OnClickListener {
	final PolicyServiceItemClickListener listener;

	DialAccessClickListener(PolicyServiceItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// webtrend计数
		com.calnenix.mobile.analytics.j.b();
		listener.owner.callPhone(HotlineDialog.autoSalesNumber);
	}

}
