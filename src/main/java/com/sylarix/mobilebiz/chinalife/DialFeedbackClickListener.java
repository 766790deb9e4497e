/*
 * Attached to HotlineDialog.customerServiceRow. On click it calls analytics j.b(), then dials
 * HotlineDialog.customerServiceNumber through the activity's callPhone.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.HotlineDialog;

class DialFeedbackClickListener implements View.OnClickListener {
	final PolicyServiceItemClickListener listener;

	DialFeedbackClickListener(PolicyServiceItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		com.calnenix.mobile.analytics.j.b();
		listener.owner.callPhone(HotlineDialog.customerServiceNumber);
	}
}
